/*
 * Holds a distance as display text and an integer value, exposed read-only through getters.
 */
package telvetor.auto.core_communication_api.net.model.google;

public class Distance {

    String text;
    int value;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
