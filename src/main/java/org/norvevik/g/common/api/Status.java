package org.norvevik.g.common.api;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

/**
 * The status wrapper.
 */
public final class Status extends XObject {
    public Status(XBox box) {
        super(box);
    }
}
