package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_can_list_title_item: the layout is the TextView itself.
 */
public final class TitleItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Public, with no bind or inflate: the caller supplies the TextView that is the whole row.
     */
    public TitleItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
