/*
 * Value holder for a registration ID, application ID, message type and active flag; only the
 * registration ID has a getter.
 */
package telvetor.auto.core_communication_api.messaging.model;

public class NetGCMBody {

  final boolean active;

  String application_id;

  String cloud_message_type;

  String registration_id;

  /**
   * Parameter order differs from field order: registration ID comes first and active last.
   */
  public NetGCMBody(
      String registration_id, String application_id, String cloud_message_type, boolean active) {
    this.registration_id = registration_id;
    this.application_id = application_id;
    this.cloud_message_type = cloud_message_type;
    this.active = active;
  }

  public String getRegistrationId() {
    return registration_id;
  }
}
