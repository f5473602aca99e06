/*
 * Serves as both an RxJava predicate and an activity-result callback, and what target holds
 * depends on the use. For test it must be a Function1 returning Boolean; for onActivityResult it
 * must be an AbstractProgressFragment.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

// Shared by several call sites; kind selects which predicate test runs.
public final class ProgressResultHandler implements Predicate, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ProgressResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The function's result is cast to Boolean and unboxed. A null result throws
                // NullPointerException, and a non-Boolean result throws ClassCastException. Both
                // branches run the same test.
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The target is cast to AbstractProgressFragment and the result to ActivityResult, and
        // both go to the static helper e. A target of any other type fails the cast.
        AbstractProgressFragment.e((AbstractProgressFragment) this.target, (ActivityResult) obj);
    }
}
