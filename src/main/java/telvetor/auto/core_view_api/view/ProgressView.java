/*
 * Compound view that shows either a loading state (spinner plus title) or an error state (message
 * plus retry button) inside an inflated root layout. setProgressText and setErrorText each switch
 * all four children to their state and then set the text. setVisible hides or shows only the root
 * layout, while this view itself stays visible. State survives recreation through SavedState,
 * which records the root visibility, the title text and the error text (only while the error state
 * is shown), so that restore can pick the right mode.
 */
package telvetor.auto.core_view_api.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renbenia.configurator.R;

public class ProgressView extends FrameLayout {
    public FrameLayout rootLayout;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView errorView;
    public Button errorButton;

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view itself, so the child lookups below must run after it.
        inflate(context, R.layout.view_progress, this);

        rootLayout = findViewById(R.id.fl_root);
        progressBar = findViewById(R.id.progress);
        titleView = findViewById(R.id.tv_title);
        errorView = findViewById(R.id.tv_error);
        errorButton = findViewById(R.id.btn_error);

        final int[] attrsArray = new int[]{
                telvetor.nucleus5.R.attr.colorAccent
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        // Index 0 is colorAccent from the one-entry array, and when the attribute set lacks it the
        // spinner is tinted transparent.
        int colorAccent = ta.getColor(0, Color.TRANSPARENT);
        // The TypedArray must be recycled once read; the colour is already copied into an int.
        ta.recycle();
        // SRC_ATOP keeps the spinner's shape and paints it in the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(colorAccent, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Clicks set on this view go only to the error button, not to the whole area.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        errorButton.setOnClickListener(onClickListener);
    }

    public void setVisible(boolean visible) {
        this.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setErrorText(String errorText) {
        titleView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorButton.setVisibility(View.VISIBLE);
        errorView.setText(errorText);
    }

    public void setProgressText(String progressText) {
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        errorButton.setVisibility(View.GONE);
        titleView.setText(progressText);
    }

    @Nullable
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.rootVisibility = rootLayout.getVisibility();
        savedState.titleText = titleView.getText().toString();
        // Null unless the error state is visible, so restore then falls back to the progress state
        // with the saved title.
        savedState.errorText = errorView.getVisibility() == View.VISIBLE
                ? errorView.getText().toString() : null;

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast throws ClassCastException if the state was saved by a different view class.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        this.rootLayout.setVisibility(savedState.rootVisibility);
        // An empty error string counts as no error, so errorText "" restores the progress state
        // instead.
        if (!TextUtils.isEmpty(savedState.errorText)) {
            this.setErrorText(savedState.errorText);
        } else {
            this.setProgressText(savedState.titleText);
        }
    }

    /**
     * The parcel layout is the visibility int, then the title string, then the error string, and
     * writeToParcel and the Parcel constructor must keep that same order.
     */
    public static class SavedState extends BaseSavedState {

        public int rootVisibility;
        public String titleText;
        public String errorText;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            rootVisibility = source.readInt();
            titleText = source.readString();
            errorText = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(rootVisibility);
            out.writeString(titleText);
            out.writeString(errorText);
        }
    }

}
