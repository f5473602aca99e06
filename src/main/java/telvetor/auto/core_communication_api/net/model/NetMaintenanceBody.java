/*
 * Builds a body whose field names are the JSON keys text, odometer_threshold and dt_threshold,
 * with only one of the two thresholds set.
 */
package telvetor.auto.core_communication_api.net.model;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public class NetMaintenanceBody {

    String text;
    Integer odometer_threshold;
    String dt_threshold;

    public NetMaintenanceBody(Integer odometer, LocalDate date, String text) {

        this.text = text;
        // A non-null odometer wins and the date is ignored; if both are null, date.format throws a
        // NullPointerException.
        if (odometer != null) {

            odometer_threshold = odometer;
        }
        else {

            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
            // The time part is the literal text T00:00:00, so the string is the date at midnight
            // with no zone.
            builder.appendPattern("yyyy-MM-dd'T'00:00:00");
            DateTimeFormatter formatter = builder.toFormatter(Locale.getDefault());

            dt_threshold = date.format(formatter);
        }
    }

}
