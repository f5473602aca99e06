/*
 * Request body that lists the core ids for which firmware information is wanted.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;

public class NetFirmwareBody {
    List<Long> core_ids;

    public NetFirmwareBody(List<Long> core_ids) {
        this.core_ids = core_ids;
    }
}
