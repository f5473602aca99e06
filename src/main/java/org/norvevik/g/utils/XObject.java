package org.norvevik.g.utils;

/**
 * Base of the wrappers: holds the Play services instance taken from the box. HMS is always off, so
 * there is no H instance.
 */
public class XObject implements XGettable {
    private Object gInstance;

    public XObject(XBox box) {
        if (box != null) {
            this.gInstance = box.getGInstance();
        }
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return null;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }
}
