/*
 * Combines an observer and an observable in one XObject-backed type, so a single instance can
 * receive data-change callbacks and also be asked to register observers. Every registration,
 * callback and cast helper throws a RuntimeException with the message "Not Supported". The
 * Observable accessors pass this object to b_2 helpers, which also throw, while the
 * DataBufferObserver accessors hand it to DataBufferObserver.a and DataBufferObserver.b.
 */
package org.norvevik.g.common.data;

import org.norvevik.g.common.api.b_2;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public final class DataBufferObserverSet extends XObject implements DataBufferObserver, DataBufferObserver.Observable {
    /**
     * Passes a null box to XObject, unlike the other constructor, which forwards the caller's box.
     */
    public DataBufferObserverSet() {
        super(null);
    }

    public DataBufferObserverSet(XBox box) {
        super(box);
    }

    public static DataBufferObserverSet dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Like every observer-set and callback method below, this throws before reading its arguments,
     * so no observer is ever stored.
     */
    @Override
    public final void addObserver(DataBufferObserver observer) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void removeObserver(DataBufferObserver observer) {
        throw new RuntimeException("Not Supported");
    }

    public final void clear() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataChanged() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeChanged(int start, int count) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeInserted(int start, int count) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeMoved(int fromPosition, int toPosition, int count) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeRemoved(int start, int count) {
        throw new RuntimeException("Not Supported");
    }

    public final boolean hasObservers() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final com.google.android.gms.common.data.DataBufferObserver.Observable getGInstanceObservable() {
        // b_2.toGInstance throws before returning, so the cast is never reached and this call ends
        // in that RuntimeException.
        return (com.google.android.gms.common.data.DataBufferObserver.Observable) b_2.toGInstance(this);
    }

    @Override
    public final Object getZInstanceObservable() {
        // Fails the same way, through b_2.getZInstance, as does the H variant below.
        return b_2.getZInstance(this);
    }

    @Override
    public final Object getHInstanceObservable() {
        return b_2.getHInstance(this);
    }

    @Override
    public final com.google.android.gms.common.data.DataBufferObserver getGInstanceDataBufferObserver() {
        // Hands this object, as a DataBufferObserver, to the interface's static helper.
        return DataBufferObserver.a(this);
    }

    @Override
    public final Object getZInstanceDataBufferObserver() {
        return DataBufferObserver.b(this);
    }
}
