/*
 * Gson target for string arrays read under the serial and regkey keys.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetNewCarBodyError extends BaseError {
    public String[] serial;
    public String[] regkey;
}
