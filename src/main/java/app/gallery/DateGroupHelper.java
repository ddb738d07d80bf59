package app.gallery;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the gallery sections. Dates are epoch milliseconds written as text, as
 * MediaLoader stores them, and are read in the device's time zone.
 */
public class DateGroupHelper {

    /** True when both instants fall on the same calendar day. */
    public static boolean isSameDay(String first, String second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(Long.parseLong(first));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(Long.parseLong(second));
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** For example "05 Mar 2024". */
    public static String formatDate(String millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /** For example "Tue, 05 Mar 2024". */
    public static String formatSectionDate(String millis) {
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}
