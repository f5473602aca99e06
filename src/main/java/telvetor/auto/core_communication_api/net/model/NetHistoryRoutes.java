/*
 * Holds one page of history routes from a Gson response: the total count, the results, and the
 * future and past page strings. The results are deserialized into a RealmList, which getItems
 * returns typed as a plain List.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.List;

public class NetHistoryRoutes {

    @SerializedName("count")
    Integer count;

    @SerializedName("future")
    String futurePageParam;

    @SerializedName("results")
    RealmList<NetHistoryRoute> items;

    @SerializedName("past")
    String pastPageParam;

    public Integer getCount() {
        return count;
    }

    public String getFuturePageParam() {
        return futurePageParam;
    }

    public List<NetHistoryRoute> getItems() {
        return items;
    }

    public String getPastPageParam() {
        return pastPageParam;
    }

}
