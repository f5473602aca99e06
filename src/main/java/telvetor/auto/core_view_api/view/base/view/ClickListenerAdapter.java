/*
 * Routes a View click to one of two static handlers. The integer code fixed at construction picks
 * the handler, and the stored target is cast to that handler's owner type.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import ru.renbenia.configurator.ui.auth.view.RegistrationUserFragment;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ClickListenerAdapter(Object obj, int i) {
        this.code = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 sends the click to SettingsBleSpinner, and any other code sends it to
        // RegistrationUserFragment. A target of the wrong type makes the cast throw
        // ClassCastException.
        switch (this.code) {
            case 0:
                SettingsBleSpinner.handleClick((SettingsBleSpinner) this.target, view);
                return;
            default:
                RegistrationUserFragment.handleClick((RegistrationUserFragment) this.target, view);
                return;
        }
    }
}
