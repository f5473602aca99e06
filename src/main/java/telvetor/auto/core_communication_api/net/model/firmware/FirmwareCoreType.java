/*
 * Pairs a pk with a code and a title that name one core type.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

public class FirmwareCoreType {
    int pk;
    String code, title;

    public String getCode() {
        return code;
    }

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }
}
