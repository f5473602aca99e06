package telvetor.nucleus5.presenter.delivery;

import androidx.annotation.Nullable;

/**
 * The presenter's view, or null while the presenter has none (RxJava 2 streams carry no nulls).
 */
public final class OptionalView<View> {

    /**
     * Null while no view is attached. Every delivery path checks it before pairing a notification
     * with it.
     */
    @Nullable
    public final View view;

    public OptionalView(@Nullable View view) {
        this.view = view;
    }
}
