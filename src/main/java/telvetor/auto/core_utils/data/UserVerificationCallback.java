package telvetor.auto.core_utils.data;

import androidx.activity.result.ActivityResultCallback;

import io.realm.Realm;

import java.util.List;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

/**
 * One class serves two callbacks, so target must be a UserVerificationFragment for onActivityResult() and a List
 * for execute(); otherwise the cast throws ClassCastException.
 */
public final class UserVerificationCallback implements Realm.Transaction, ActivityResultCallback {
    public final Object target;

    public UserVerificationCallback(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        UserVerificationFragment.onCallPermissionResult((UserVerificationFragment) this.target, (Boolean) obj);
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        realm.insertOrUpdate((List) this.target);
    }
}
