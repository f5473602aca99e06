/*
 * Request body pairing a command name with an optional parameter, serialized as "data".
 */
package telvetor.auto.core_communication_api.net.model

import com.google.gson.annotations.SerializedName

class NetCommandBody @JvmOverloads constructor(
    val cmd: String,
    @SerializedName("data")
    val param: String? = null
)
