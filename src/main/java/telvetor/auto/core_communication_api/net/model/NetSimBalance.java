/*
 * Read-only sim balance amount and its currency string; the balance defaults to 0 when absent.
 */
package telvetor.auto.core_communication_api.net.model;

/**
 * The fields are filled by reflection, not by code, which is why unused warnings are suppressed.
 */
@SuppressWarnings("unused")
public class NetSimBalance {
    private float balance;
    private String currency;

    public NetSimBalance() {
    }

    public float getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }
}
