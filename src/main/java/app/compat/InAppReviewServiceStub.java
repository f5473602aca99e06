/*
 * Server-side base for the review service, built with a null descriptor; INIT_MARKER is always 0.
 */
package app.compat;

public abstract class InAppReviewServiceStub extends BaseBinderStub implements IInAppReviewService {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
