package com.soldevex.yyzh.view.pickview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Today's date in the forms the file list's date filter asks for. */
public class DateUtil {

    /** Today as "yyyy-MM-dd"; its last two characters are the day of month. */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** This month, 1 to 12. */
    public static String getMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** The numbers of a date such as "2024/5": [2024, 5]. */
    public static List<Integer> getUserDateString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("/")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }
}
