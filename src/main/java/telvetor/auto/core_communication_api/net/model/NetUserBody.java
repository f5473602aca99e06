/*
 * Carries profile edits to the server as plain strings, with field names spelled as the snake_case
 * keys rather than mapped through annotations. Each value is set once through the constructor, and
 * it has getters but no setters.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetUserBody {
    /**
     * Kept as a String rather than the Date used in NetUser, so the caller chooses the text
     * format.
     */
    String birth_date;
    String first_name;
    String last_name;
    String patronymic;
    String username;
    String gender;
    String phone;
    String locale;
    /**
     * Sent as time_zone text, which matches NetUser's deprecated zoneId key.
     */
    String time_zone;

    /**
     * Arguments bind by position and all have type String, so swapping two of them compiles
     * silently; keep the order when calling.
     */
    @SuppressWarnings("unused")
    public NetUserBody(String birth_date, String first_name, String last_name, String patronymic, String username, String gender, String phone, String locale, String time_zone) {
        this.birth_date = birth_date;
        this.first_name = first_name;
        this.last_name = last_name;
        this.patronymic = patronymic;
        this.username = username;
        this.gender = gender;
        this.phone = phone;
        this.locale = locale;
        this.time_zone = time_zone;
    }

    public String getBirth_date() {
        return birth_date;
    }

    @SuppressWarnings("unused")
    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLocale() {
        return locale;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getUsername() {
        return username;
    }
}
