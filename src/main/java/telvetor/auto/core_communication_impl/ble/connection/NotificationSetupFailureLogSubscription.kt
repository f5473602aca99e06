/*
 * Logs a fixed info line for any notification setup error and ignores the throwable itself.
 */
package telvetor.auto.core_communication_impl.ble.connection

import android.util.Log

internal object NotificationSetupFailureLogSubscription : Function1<Throwable, Unit> {

  override fun invoke(it: Throwable) {
    Log.i("ConnectionImpl", "Connection failure")
  }
}
