/*
 * Declares no fields of its own, so Gson fills only BaseError's members.
 */
package telvetor.auto.core_communication_api.net.error.model;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetFirmwareError extends BaseError {
}
