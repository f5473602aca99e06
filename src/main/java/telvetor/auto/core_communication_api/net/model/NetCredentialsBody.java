/*
 * Bundles login credentials; the login argument is stored in the field named email.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetCredentialsBody {

	String email;

	String password;

	public NetCredentialsBody (String login, String password) {

		this.email = login;
		this.password = password;

	}

}
