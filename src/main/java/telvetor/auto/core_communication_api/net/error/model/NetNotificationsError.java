/*
 * Gson target for string arrays under notification settings keys: two channel-wide keys, then four
 * phone slots of three keys each, all mapped from snake_case JSON names. A key missing from the
 * JSON leaves its field null.
 */
package telvetor.auto.core_communication_api.net.error.model;

import com.google.gson.annotations.SerializedName;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetNotificationsError extends BaseError {
    @SerializedName("push_notifications")
    public String[] pushNotifications;
    @SerializedName("email_notifications")
    public String[] emailNotifications;

    /**
     * Each slot repeats one pattern with its number inside the key, e.g. phone_2_sms_notifications
     * fills phone2SmsNotifications, so adding a slot means adding three annotated fields.
     */
    @SerializedName("phone_1")
    public String[] phone1;
    @SerializedName("phone_1_call_notifications")
    public String[] phone1CallNotifications;
    @SerializedName("phone_1_sms_notifications")
    public String[] phone1SmsNotifications;

    @SerializedName("phone_2")
    public String[] phone2;
    @SerializedName("phone_2_call_notifications")
    public String[] phone2CallNotifications;
    @SerializedName("phone_2_sms_notifications")
    public String[] phone2SmsNotifications;

    @SerializedName("phone_3")
    public String[] phone3;
    @SerializedName("phone_3_call_notifications")
    public String[] phone3CallNotifications;
    @SerializedName("phone_3_sms_notifications")
    public String[] phone3SmsNotifications;

    @SerializedName("phone_4")
    public String[] phone4;
    @SerializedName("phone_4_call_notifications")
    public String[] phone4CallNotifications;
    @SerializedName("phone_4_sms_notifications")
    public String[] phone4SmsNotifications;
}
