/*
 * BiConsumer that acts by kind: kind 0 reports a scan error to a firmware update view, and any
 * other kind uses a splash activity to restart its task with the auth activity at the root.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ru.renbenia.configurator.ui.auth.view.AuthActivity;
import ru.renbenia.configurator.ui.splash.view.SplashActivity;

public final class ErrorOrRestartConsumer implements io.reactivex.functions.BiConsumer {
    public final int kind;

    public ErrorOrRestartConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj, Object value) {
        switch (this.kind) {
            case 0: {
                FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) obj;
                Throwable error = (Throwable) value;
                view.onDeviceScanError(error);
                return;
            }
            default: {
                // On this path the value argument is ignored, and the activity serves as the
                // Context for both the ComponentName and startActivity.
                Context context = (SplashActivity) obj;
                // Restart the task with the auth screen on top
                context.startActivity(Intent.makeRestartActivityTask(new ComponentName(context, AuthActivity.class)));
                return;
            }
        }
    }
}
