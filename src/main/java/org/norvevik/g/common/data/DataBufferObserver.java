package org.norvevik.g.common.data;

/**
 * An observer of data buffer changes, with its Play services form.
 */
public interface DataBufferObserver {
    void onDataChanged();

    void onDataRangeChanged(int start, int count);

    void onDataRangeInserted(int start, int count);

    void onDataRangeMoved(int fromPosition, int toPosition, int count);

    void onDataRangeRemoved(int start, int count);

    com.google.android.gms.common.data.DataBufferObserver getGInstanceDataBufferObserver();

    Object getZInstanceDataBufferObserver();

    interface Observable {
        void addObserver(DataBufferObserver observer);

        void removeObserver(DataBufferObserver observer);

        com.google.android.gms.common.data.DataBufferObserver.Observable getGInstanceObservable();

        Object getZInstanceObservable();

        Object getHInstanceObservable();
    }

    /** A Play services observer that forwards every change to the given one. */
    static com.google.android.gms.common.data.DataBufferObserver a(DataBufferObserver observer) {
        return new com.google.android.gms.common.data.DataBufferObserver() {
            @Override
            public void onDataChanged() {
                observer.onDataChanged();
            }

            @Override
            public void onDataRangeChanged(int start, int count) {
                observer.onDataRangeChanged(start, count);
            }

            @Override
            public void onDataRangeInserted(int start, int count) {
                observer.onDataRangeInserted(start, count);
            }

            @Override
            public void onDataRangeMoved(int fromPosition, int toPosition, int count) {
                observer.onDataRangeMoved(fromPosition, toPosition, count);
            }

            @Override
            public void onDataRangeRemoved(int start, int count) {
                observer.onDataRangeRemoved(start, count);
            }
        };
    }

    static Object b(DataBufferObserver observer) {
        throw new RuntimeException("Not Supported");
    }
}
