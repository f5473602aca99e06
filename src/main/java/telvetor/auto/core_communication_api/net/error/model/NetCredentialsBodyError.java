/*
 * Gson target for string arrays read under the email and password keys.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetCredentialsBodyError extends BaseError {
    public String[] email;
    public String[] password;
}
