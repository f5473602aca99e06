package org.norvevik.g.tasks;

/**
 * A success listener with its Play services form.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);

    com.google.android.gms.tasks.OnSuccessListener<TResult> getGInstanceOnSuccessListener();

    Object getZInstanceOnSuccessListener();

    static <TResult> com.google.android.gms.tasks.OnSuccessListener<TResult> a(OnSuccessListener<TResult> listener) {
        return listener::onSuccess;
    }

    static Object b(OnSuccessListener<?> listener) {
        throw new RuntimeException("Not Supported");
    }
}
