package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

/**
 * Base of the line cap wrappers.
 */
public class Cap extends XObject {
    public Cap(XBox xbox) {
        super(xbox);
    }
}
