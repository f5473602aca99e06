/*
 * Holds an operator tariff read from JSON: name, description, currency, id, a subscription amount,
 * a list of additional entries, and three TariffItem parts for call, internet and sms. The outer
 * fields use their own names as JSON keys, while TariffItem maps its snake_case keys through
 * @SerializedName. setId is the only setter, so id is the one value that callers can change after
 * loading.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetOperatorTariff {

    private List<Additional> additional;
    private TariffItem call;
    private String currency;
    private String description;
    private long id;
    private TariffItem internet;
    private String name;
    private TariffItem sms;
    private float subscription;

    public List<Additional> getAdditional() {
        return additional;
    }

    public TariffItem getCall() {
        return call;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public TariffItem getInternet() {
        return internet;
    }

    public String getName() {
        return name;
    }

    public TariffItem getSms() {
        return sms;
    }

    public float getSubscription() {
        return subscription;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Additional entry with an order, text, type and val; the same class is reused at the tariff
     * level and inside each TariffItem.
     */
    public static class Additional {

        private int order;
        private String text;
        private String type;
        private String val;

        public int getOrder() {
            return order;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

    }

    /**
     * Incoming and outgoing free counts and prices for one service, plus its own additional
     * entries.
     */
    public static class TariffItem {

        private List<Additional> additional;

        @SerializedName("in_free_cnt")
        private int inFreeCnt;

        @SerializedName("in_price")
        private float inPrice;

        @SerializedName("out_free_cnt")
        private int outFreeCnt;

        @SerializedName("out_price")
        private float outPrice;

        public List<Additional> getAdditional() {
            return additional;
        }

        public int getInFreeCnt() {
            return inFreeCnt;
        }

        public float getInPrice() {
            return inPrice;
        }

        public int getOutFreeCnt() {
            return outFreeCnt;
        }

        public float getOutPrice() {
            return outPrice;
        }

    }

}
