/*
 * One adapter object serves three unrelated callbacks by delegating to the object it wraps.
 * Calendar title formatting goes to a static DatePicker2DialogFragment helper, the Realm
 * transaction stores the target with insertOrUpdate, and fragment results go to a static
 * UserVerificationFragment handler. Any one instance can serve only the callback that its target's
 * type fits.
 */
package telvetor.auto.core_utils.data;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import io.realm.Realm;
import io.realm.RealmModel;

import telvetor.auto.core_view_api.view.dialog.DatePicker2DialogFragment;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

/**
 * The type of target must match the interface in use: DatePicker2DialogFragment for format(), RealmModel
 * for execute() and UserVerificationFragment for onFragmentResult(). A mismatch throws ClassCastException.
 */
public final class MonthTitleFormatter implements Realm.Transaction, TitleFormatter, FragmentResultListener {
    public final Object target;

    public MonthTitleFormatter(Object target) {
        this.target = target;
    }

    @Override // com.prolificinteractive.materialcalendarview.format.TitleFormatter
    public final CharSequence format(CalendarDay calendarDay) {
        return DatePicker2DialogFragment.formatTitle((DatePicker2DialogFragment) this.target, calendarDay);
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        realm.insertOrUpdate((RealmModel) this.target);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // The request key and result bundle are passed through unchanged.
        UserVerificationFragment.onFragmentResult((UserVerificationFragment) this.target, str, bundle);
    }
}
