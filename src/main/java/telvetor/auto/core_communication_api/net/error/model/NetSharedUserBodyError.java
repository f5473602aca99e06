/*
 * Gson target for string arrays under the access and user keys.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetSharedUserBodyError extends BaseError {
    public String[] access;
    public String[] user;
}
