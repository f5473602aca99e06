/*
 * Wraps a single registration token string, immutable once built.
 */
package telvetor.auto.core_communication_api.net.model

data class NetRegistrationToken(
    val token: String
)
