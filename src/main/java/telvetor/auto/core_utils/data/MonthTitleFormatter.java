package telvetor.auto.core_utils.data;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import format.CalendarTitleFormatter;

import io.realm.l0_2;
import io.realm.y0_2;

import telvetor.auto.core_view_api.view.dialog.DatePicker2DialogFragment;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

/**
 * The type of target must match the interface in use: DatePicker2DialogFragment for format(), y0_2
 * for b() and UserVerificationFragment for c(). A mismatch throws ClassCastException.
 */
public final class MonthTitleFormatter implements l0_2.a_2, CalendarTitleFormatter, FragmentResultListener {
    public final Object target;

    public MonthTitleFormatter(Object target) {
        this.target = target;
    }

    @Override // format.CalendarTitleFormatter
    public final CharSequence format(CalendarDay calendarDay) {
        return DatePicker2DialogFragment.formatTitle((DatePicker2DialogFragment) this.target, calendarDay);
    }

    @Override // io.realm.l0_2.a_2
    public final void b(l0_2 realm) {
        RealmUtils.insertOrUpdateObject((y0_2) this.target, realm);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void c(Bundle bundle, String str) {
        // The callback's arguments are passed in reverse order, with the string first and the
        // bundle second.
        UserVerificationFragment.onFragmentResult((UserVerificationFragment) this.target, str, bundle);
    }
}
