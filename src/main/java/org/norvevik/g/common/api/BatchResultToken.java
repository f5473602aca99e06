package org.norvevik.g.common.api;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

/**
 * The token of one result in a batch.
 */
public final class BatchResultToken<R extends Result> extends XObject {
    public BatchResultToken(XBox box) {
        super(box);
    }
}
