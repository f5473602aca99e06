/*
 * Wraps the single "detail" text read from a JSON response.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

public class NetDetailResponse {

	@SerializedName ("detail")
	String detail;

	public String getDetail () {

		return detail;

	}

}
