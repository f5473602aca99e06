/*
 * Body object that carries a single int field named odometer.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetOdometerBody {

    int odometer;

    public NetOdometerBody(int odometer) {

        this.odometer = odometer;
    }

}
