/*
 * Gson target for string arrays under device settings keys; the JSON keys must match these field
 * names as written, and absent ones stay null.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetDeviceError extends BaseError {
    public String[] emergency;
    public String[] tehsupport;
    public String[] msisdn;
    public String[] pin;
    public String[] currency;
}
