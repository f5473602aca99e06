/*
 * Gson target for a string array under the email key.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetPasswordResetBodyError extends BaseError {
    public String[] email;
}
