package telvetor.nucleus5.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A presenter that outlives its view: created once, given a view while the view is resumed,
 * saved with the view's state, and destroyed when the view is finished for good.
 */
public class Presenter<View> {

    @Nullable
    private View view;

    protected void onCreate(@Nullable Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onSave(Bundle state) {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }

    @Nullable
    public View getView() {
        return view;
    }

    public void create(@Nullable Bundle savedState) {
        onCreate(savedState);
    }

    public void destroy() {
        onDestroy();
    }

    public void save(Bundle state) {
        onSave(state);
    }

    public void takeView(View view) {
        // The view is set before onTakeView, so getView already returns it inside the hook.
        this.view = view;
        onTakeView(view);
    }

    public void dropView() {
        // onDropView runs while getView still returns the view; after it, getView gives null.
        onDropView();
        this.view = null;
    }
}
