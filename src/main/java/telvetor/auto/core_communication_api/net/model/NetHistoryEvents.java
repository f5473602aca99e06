/*
 * Holds one page of history events from a Gson response: the total count, the results list, and
 * the future and past strings from the paging fields. The getters return the stored references
 * directly.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetHistoryEvents {

    @SerializedName("count")
    Integer count;

    @SerializedName("future")
    String futureUrl;

    @SerializedName("results")
    List<NetHistoryEvent> items;

    @SerializedName("past")
    String pastUrl;

    public Integer getCount() {
        return count;
    }

    public String getFutureUrl() {
        return futureUrl;
    }

    public List<NetHistoryEvent> getItems() {
        return items;
    }

    public String getPastUrl() {
        return pastUrl;
    }

}
