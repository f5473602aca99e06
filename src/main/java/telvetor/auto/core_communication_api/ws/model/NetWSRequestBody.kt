/*
 * Auth request body whose type is always auth, whatever data and version hold.
 */
package telvetor.auto.core_communication_api.ws.model

class NetWSRequestBody(val data: String, val version: String) {
    val type = "auth"
}
