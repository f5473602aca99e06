/*
 * Body that groups a list of car ids, a list of start and stop date pairs, and a format string.
 */
package telvetor.auto.core_communication_api.net.model;

import java.util.List;

public class NetReportBody {

    private List<Long> cars;
    private List<NetReportDates> dates;
    private String format;

    public NetReportBody(List<Long> cars, List<NetReportDates> dates, String format) {
        this.cars = cars;
        this.dates = dates;
        this.format = format;
    }

}
