/*
 * A Callable that defers building a result until call time, then passes the stored value and key
 * to SettingsBleNotificationsBasePresenter.createResult.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import java.util.concurrent.Callable;

public final class SettingsBleCallable implements Callable {
    public final String key;
    public final Object value;

    public SettingsBleCallable(String str, Object obj) {
        this.key = str;
        this.value = obj;
    }

    @Override
    public final Object call() {
        String key = this.key;
        return SettingsBleNotificationsBasePresenter.createResult(this.value, key);
    }
}
