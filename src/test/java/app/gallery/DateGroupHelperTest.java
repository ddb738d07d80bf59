/*
 * Checks that isSameDay compares calendar day and year in the local time zone, for timestamps
 * passed as decimal millisecond strings.
 */
package app.gallery;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;

public class DateGroupHelperTest {
    /**
     * Calendar months are zero based, so 2 is March; set zeroes the seconds but keeps the current
     * milliseconds.
     */
    static String at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, 0);
        return "" + c.getTimeInMillis();
    }

    @Test
    public void dayEndsAtLocalMidnightAndYearCounts() {
        assertTrue(DateGroupHelper.isSameDay(at(2024, 2, 5, 0, 1), at(2024, 2, 5, 23, 59)));
        assertFalse(DateGroupHelper.isSameDay(at(2024, 2, 5, 23, 59), at(2024, 2, 6, 0, 1)));
        // 4 Mar 2024 and 5 Mar 2023 are both day 64 of their year
        assertFalse(DateGroupHelper.isSameDay(at(2024, 2, 4, 12, 0), at(2023, 2, 5, 12, 0)));
    }
}
