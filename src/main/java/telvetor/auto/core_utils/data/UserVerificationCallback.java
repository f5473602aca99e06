package telvetor.auto.core_utils.data;

import androidx.activity.result.ActivityResultCallback;

import io.realm.l0_2;

import java.util.List;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

/**
 * One class serves two callbacks, so target must be a UserVerificationFragment for a() and a List
 * for b(); otherwise the cast throws ClassCastException.
 */
public final class UserVerificationCallback implements l0_2.a_2, ActivityResultCallback {
    public final Object target;

    public UserVerificationCallback(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void a(Object obj) {
        UserVerificationFragment.onCallPermissionResult((UserVerificationFragment) this.target, (Boolean) obj);
    }

    @Override // io.realm.l0_2.a_2
    public final void b(l0_2 realm) {
        RealmUtils.insertOrUpdateList((List) this.target, realm);
    }
}
