/*
 * Pairs a command name given at construction with an optional hash that has no setter.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetCommandResponse {

	String cmd;

	Long hash;

	public NetCommandResponse (String cmd) {

		this.cmd = cmd;

	}


	public String getCmd () {

		return cmd;

	}


	public Long getHash () {

		return hash;

	}

}
