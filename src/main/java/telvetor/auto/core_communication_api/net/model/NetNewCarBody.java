/*
 * Body object that carries serial and regkey, whose field names serve as its keys.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetNewCarBody {

    String serial;
    String regkey;

    public NetNewCarBody(String serial, String regkey) {

        this.serial = serial;
        this.regkey = regkey;
    }

}
