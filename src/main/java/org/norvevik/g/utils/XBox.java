/*
 * Holds one object given at construction and returns that same reference.
 */
package org.norvevik.g.utils;

public class XBox {
    Object gInst;

    public XBox(Object gInst) {
        this.gInst = gInst;
    }

    public Object getGInstance() { return gInst; }
}
