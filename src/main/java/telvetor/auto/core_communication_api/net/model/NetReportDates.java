/*
 * One pair of start and stop strings, stored under the names dt_start and dt_stop.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetReportDates {

    private String dt_start;
    private String dt_stop;

    public NetReportDates(String p_start, String p_stop) {
        dt_start = p_start;
        dt_stop = p_stop;
    }

}
