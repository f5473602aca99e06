/*
 * Gson target for string arrays under email, password1 and password2.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetRegistrationBodyError extends BaseError {
    public String[] email;
    public String[] password1;
    public String[] password2;
}
