package rentalin.lf.com.utils;

import java.util.Date;

public class DateUtils {

    /**
     * A negative value goes back in time, e.g. -60 gives one hour earlier.
     */
    public static Date addMinutes(Date date, int minutes) {
        return new Date(date.getTime() + minutes * Constants.ONE_MINUTE);
    }
}
