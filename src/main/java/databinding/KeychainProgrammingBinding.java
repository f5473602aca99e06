package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renbenia.configurator.R;

/**
 * Binding of fragment_keychain_programming.
 */
public final class KeychainProgrammingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvKeychainCount;

    @NonNull
    public final ImageButton ibUp;

    @NonNull
    public final ImageButton ibDown;

    @NonNull
    public final MaterialButton btnStartStop;

    private KeychainProgrammingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvKeychainCount, @NonNull ImageButton ibUp, @NonNull ImageButton ibDown, @NonNull MaterialButton btnStartStop) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvKeychainCount = tvKeychainCount;
        this.ibUp = ibUp;
        this.ibDown = ibDown;
        this.btnStartStop = btnStartStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeychainProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must size and attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeychainProgrammingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; addView does, and only when asked.
        View root = inflater.inflate(R.layout.fragment_keychain_programming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeychainProgrammingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order and each failure breaks out with id naming that view. If
        // several are missing, only the first in this order is reported.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvKeychainCount;
            TextView tvKeychainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvKeychainCount == null) {
                break missingId;
            }

            id = R.id.ibUp;
            ImageButton ibUp = ViewBindings.findChildViewById(rootView, id);
            if (ibUp == null) {
                break missingId;
            }

            id = R.id.ibDown;
            ImageButton ibDown = ViewBindings.findChildViewById(rootView, id);
            if (ibDown == null) {
                break missingId;
            }

            id = R.id.btnStartStop;
            // The declared type forces a MaterialButton. A plain Button under this id throws
            // ClassCastException instead of taking the missing-id path.
            MaterialButton btnStartStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStop == null) {
                break missingId;
            }

            // The root must be a LinearLayout. All five children were found before this point.
            return new KeychainProgrammingBinding((LinearLayout) rootView, tvTitle, tvKeychainCount, ibUp, ibDown, btnStartStop);
        }
        // Reached only by a break, so id always holds the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
