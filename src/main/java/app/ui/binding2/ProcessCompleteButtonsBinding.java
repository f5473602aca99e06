/*
 * Groups a completion screen's LinearLayout root, a button, four ProcessCompleteItem views and a
 * CheckedTextView. The four items share one type, so the constructor's argument order alone
 * decides which becomes firstItem through fourthItem. The class does not implement ViewBinding:
 * getRoot is a plain method returning the stored layout, and there is no inflate or bind.
 */
package app.ui.binding2;

import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.ui.view.ProcessCompleteItem;

public final class ProcessCompleteButtonsBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ProcessCompleteItem firstItem;

    @NonNull
    public final ProcessCompleteItem secondItem;

    @NonNull
    public final ProcessCompleteItem thirdItem;

    @NonNull
    public final ProcessCompleteItem fourthItem;

    @NonNull
    public final CheckedTextView checkBox;

    public ProcessCompleteButtonsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ProcessCompleteItem firstItem,
            @NonNull ProcessCompleteItem secondItem,
            @NonNull ProcessCompleteItem thirdItem,
            @NonNull ProcessCompleteItem fourthItem,
            @NonNull CheckedTextView checkBox
    ) {
        this.root = linearLayout;
        this.button = button;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.checkBox = checkBox;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
