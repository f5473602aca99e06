/*
 * Pairs a fuel amount with a tank capacity; both floats are stored as passed, with no range or
 * unit check.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetCalibrationBody {
    float fuel_amount;
    float fuel_tank_capacity;

    public NetCalibrationBody(float fuel_amount, float fuel_tank_capacity) {
        this.fuel_amount = fuel_amount;
        this.fuel_tank_capacity = fuel_tank_capacity;
    }
}
