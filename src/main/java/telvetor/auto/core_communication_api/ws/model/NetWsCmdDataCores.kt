/*
 * Holds one progress entry with a pcbType and a percent. Both default to 0 and have private
 * setters, so outside code can only read them.
 */
package telvetor.auto.core_communication_api.ws.model

class NetWsCmdDataCores {
    var pcbType = 0
        private set
    var percent = 0
        private set
}
