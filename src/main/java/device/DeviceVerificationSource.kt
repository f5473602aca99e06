package device

import java.util.concurrent.Callable
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_utils.data.RealmUtils

/**
 * Whether the stored user's e-mail is already verified; false while no user is stored.
 */
class DeviceVerificationSource : Callable<Boolean> {
    /**
     * Reads only the first stored NetUser. The == true check turns a missing user into false.
     */
    override fun call(): Boolean = RealmUtils.realmGetList(NetUser::class.java).firstOrNull()?.verified == true
}
