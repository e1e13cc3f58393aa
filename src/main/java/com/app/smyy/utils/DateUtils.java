/*
 * Static helpers that format and parse dates and durations using shared pattern strings and
 * SimpleDateFormat instances. Most string inputs are parsed with the yyyy-MM-dd HH:mm:ss
 * formatter. Most methods handle a parse failure themselves by returning a fixed fallback, such as
 * an empty string, 0, false, true or 0秒, instead of throwing. Comparisons with the present use
 * Calendar.getInstance or System.currentTimeMillis in the default time zone.
 */
package com.app.smyy.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.smyy.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class DateUtils {

    /**
     * Field names spell out the pattern's fields in order; CN marks patterns with Chinese unit
     * characters and Slash marks / separators.
     */
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String MMddCN = "MM月dd日";
    public static final String yyyyMMCN = "yyyy年MM月";

    public static final String yyyyMMddSlash = "yyyy/MM/dd";
    public static final String yyyyMMddHHmmssSlash = "yyyy/MM/dd HH:mm:ss";

    public static final String MMddHHmm = "MM-dd HH:mm";
    public static final String yyyyMMddCN = "yyyy年MM月dd日";
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMddHHmmCN = "yyyy年MM月dd日 HH:mm";
    public static final String yyyyMMddHHmmssCN = "yyyy年MM月dd日 HH:mm:ss";
    public static final String MMddHHmmCN = "MM月dd日 HH:mm";
    public static final String HHmm = "HH:mm";

    /**
     * These formatters are built once with the default locale and time zone and are shared by the
     * methods below.
     */
    public static final DateFormat yyyyMMddHHmmssDf = new SimpleDateFormat(yyyyMMddHHmmss);
    public static final DateFormat yyyyMMddHHmmDf = new SimpleDateFormat(yyyyMMddHHmm);
    public static final DateFormat yyyyMMddDf = new SimpleDateFormat(yyyyMMdd);
    public static final DateFormat MMddCNDf = new SimpleDateFormat(MMddCN);
    public static final DateFormat yyyyMMCNDf = new SimpleDateFormat(yyyyMMCN);

    public static final DateFormat yyyyMMddSlashDf = new SimpleDateFormat(yyyyMMddSlash);
    public static final DateFormat yyyyMMddHHmmssSlashDf = new SimpleDateFormat(yyyyMMddHHmmssSlash);
    public static final DateFormat MMddHHmmDf = new SimpleDateFormat(MMddHHmm);
    public static final DateFormat yyyyMMddCNDf = new SimpleDateFormat(yyyyMMddCN);
    public static final DateFormat yyyyMMDf = new SimpleDateFormat(yyyyMM);
    public static final DateFormat yyyyMMddHHmmCNDf = new SimpleDateFormat(yyyyMMddHHmmCN);
    public static final DateFormat yyyyMMddHHmmssCNDf = new SimpleDateFormat(yyyyMMddHHmmssCN);
    public static final DateFormat HHmmDf = new SimpleDateFormat(HHmm);

    /**
     * 获取时间戳
     */
    public static String getTimestamp() {
        String timestamp;
        Date current = new Date(System.currentTimeMillis());
        // SS prints milliseconds with at least two digits, so 7 ms becomes 07 while 123 ms stays
        // 123. The string is therefore 12 or 13 characters long and contains no year.
        SimpleDateFormat timef = new SimpleDateFormat("MMddHHmmssSS");
        timestamp = timef.format(current);
        return timestamp;
    }

    //秒转时间
    public static String secondFormat(long second) {

        if (second <= 0) return "00:00";

        // Hours are taken modulo one day and the day count is dropped, so 90061 seconds gives
        // 01:01:01. The hour field appears only when it is non-zero, so 125 gives 02:05.
        long hour = second % (3600 * 24) / 3600;
        long minute = second % 3600 / 60;
        long seconds = second % 3600 % 60;

        StringBuilder time = new StringBuilder();
        if (hour > 0) time.append(getDoubleDigit(hour)).append(":");
        time.append(getDoubleDigit(minute)).append(":");
        time.append(getDoubleDigit(seconds));
        return time.toString();
    }

    //秒转时间
    public static String secondFormat1(long second) {

        if (second <= 0) return "00分00秒";

        // Unlike secondFormat, whole days are kept as an unpadded count: 90061 gives 1天01时01分01秒,
        // 86401 omits the zero hour and gives 1天00分01秒, and 3600 gives 01时00分00秒.
        long day = second / 3600 / 24;
        long hour = second % (3600 * 24) / 3600;
        long minute = second % 3600 / 60;
        long seconds = second % 3600 % 60;

        StringBuilder time = new StringBuilder();
        if (day > 0) time.append(day).append("天");
        if (hour > 0) time.append(getDoubleDigit(hour)).append("时");
        time.append(getDoubleDigit(minute)).append("分");
        time.append(getDoubleDigit(seconds)).append("秒");
        return time.toString();
    }


    //补零为两位数
    public static String getDoubleDigit(long digit) {
        // Zero and negative values both give 00, and values of 100 or more are returned as they
        // are.
        if (digit > 0 && digit < 10) {
            return "0" + digit;
        } else if (digit >= 10) {
            return String.valueOf(digit);
        }
        return "00";
    }


    public static String emchatTimeFormat(String timeStr) {
        try {
            // Any exception while parsing or formatting is swallowed and gives an empty string.
            return emchatTimeFormat(yyyyMMddHHmmssDf.parse(timeStr).getTime());
        } catch (Exception e) {

        }
        return "";
    }

    public static String emchatTimeFormat(long timeMillisecond) {
        // Zero is treated as no time and gives an empty string.
        if (timeMillisecond == 0) {
            return "";
        }

        Calendar dateNow = Calendar.getInstance();

        Calendar dateFormat = Calendar.getInstance();

        dateFormat.setTimeInMillis(timeMillisecond);

        // A time from today shows only HH:mm, another day of the current year adds month and day,
        // and any other year shows the full date. Today means the same year, month and day in the
        // default time zone.
        String dateStr;
        // 如果是今年年份
        if (dateNow.get(Calendar.YEAR) == dateFormat.get(Calendar.YEAR)) {
            if ((dateNow.get(Calendar.MONTH) == dateFormat.get(Calendar.MONTH)) && (dateNow.get(Calendar.DAY_OF_MONTH) == dateFormat.get(Calendar.DAY_OF_MONTH))) {
                dateStr = "HH:mm";
            } else {
                dateStr = "MM月dd日 HH:mm";
            }
        } else {
            dateStr = "yyyy年MM月dd日 HH:mm";
        }

        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateStr);

        return dateFormat1.format(new Date(timeMillisecond));
    }

    public static String date2Week(Context context, String dateStr) {
        String[] week = context.getResources().getStringArray(R.array.week_full_string_array);
        Calendar calendar = Calendar.getInstance();
        int date = 0;
        try {
            calendar.setTime(Objects.requireNonNull(yyyyMMddHHmmssDf.parse(dateStr)));
            date = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and date stays 0 when parsing
        // fails. The array is therefore read at indexes 0 to 7 and must hold at least eight
        // entries.
        return week[date];
    }

    public static int getAgeByBirth(String birthday) {
        // An empty or unparseable birthday, or one later than now, gives 0.
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date;

        try {
            date = yyyyMMddDf.parse(birthday);
        } catch (ParseException e) {
            return 0;
        }

        Calendar cal = Calendar.getInstance();
        Calendar bir = Calendar.getInstance();
        if (date == null) {
            throw new AssertionError();
        }
        bir.setTime(date);
        if (cal.before(bir)) {
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int yearBirth = bir.get(Calendar.YEAR);
        int monthBirth = bir.get(Calendar.MONTH);
        int dayOfMonthBirth = bir.get(Calendar.DAY_OF_MONTH);
        // The year difference drops by one while this year's birthday is still ahead. Born on
        // month 5 day 10 and checked on month 5 day 9 thirty years later gives 30 - 1 = 29; on day
        // 10 or later it stays 30.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 判断当前时间是否在(startTime, endTime)区间，注意时间格式要一致
     *
     * @param startDateStr 开始时间
     * @param endDateStr   结束时间
     */
    public static boolean currentInDateRange(String startDateStr, String endDateStr) {
        // 首先将起始和结束时间字符串转换为Date类型
        boolean pass = false;
        try {
            // Both strings must match yyyy-MM-dd HH:mm:ss, and a parse failure leaves the result
            // false.
            Date startDate = yyyyMMddHHmmssDf.parse(startDateStr);
            Date endDate = yyyyMMddHHmmssDf.parse(endDateStr);
            pass = currentInDateRange(startDate, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pass;
    }


    public static boolean currentInDateRange(Date startDate, Date endDate) {
        // 当前时间
        Calendar date = Calendar.getInstance();
        // 起始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(startDate);
        // 结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        // Both bounds are exclusive, so a current time equal to the start or the end gives false.
        return begin.before(date) && end.after(date);

    }

    /**
     * 返回两个日期相隔的天数（绝对值）
     */
    public static int daysBetween(Date date2Before, Date date2After) {
        long between_days = 0;
        try {
            // Formatting and reparsing with yyyy-MM-dd drops the time of day, so only calendar
            // dates are compared. A date whose round trip throws keeps its time.
            date2Before = yyyyMMddDf.parse(yyyyMMddDf.format(date2Before));
            date2After = yyyyMMddDf.parse(yyyyMMddDf.format(date2After));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        if (date2Before == null) {
            throw new AssertionError();
        }
        cal.setTime(date2Before);
        long time1 = cal.getTimeInMillis();
        if (date2After == null) {
            throw new AssertionError();
        }
        cal.setTime(date2After);
        long time2 = cal.getTimeInMillis();
        // Integer division by the milliseconds in a day, followed by Math.abs, makes the argument
        // order irrelevant; midnights three days apart give 3 either way.
        between_days = Math.abs((time2 - time1) / (1000 * 3600 * 24));

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 获取剩余时间
     */
    public static String getSurplusTime(String endTime) {
        // Past times, times less than a second away and unparseable strings all keep this default.
        String surplusTime = "0秒";
        try {
            Date endDate = yyyyMMddHHmmssDf.parse(endTime);
            if (endDate == null) {
                throw new AssertionError();
            }
            long surplusMillion = endDate.getTime() - System.currentTimeMillis();
            // Each unit rounds up by adding one to the truncated quotient, so 90 minutes left
            // gives 2小时 and exactly 24 hours gives 2天.
            if (surplusMillion >= 24 * 60 * 60 * 1000) {
                surplusTime = surplusMillion / (24 * 60 * 60 * 1000) + 1 + "天";
            } else if (surplusMillion >= 60 * 60 * 1000) {
                surplusTime = surplusMillion / (60 * 60 * 1000) + 1 + "小时";
            } else if (surplusMillion >= 60 * 1000) {
                surplusTime = surplusMillion / (60 * 1000) + 1 + "分钟";
            } else if (surplusMillion >= 1000) {
                surplusTime = surplusMillion / 1000 + 1 + "秒";
            }
        } catch (Exception e) {
        }
        return surplusTime;
    }


    /**
     * 根据时间字符串判断 当前时间是否已超过该时间
     */
    public static boolean isPassDateTime(String endTime) {
        try {
            Date startDate = yyyyMMddHHmmssDf.parse(endTime);
            if (startDate == null) {
                throw new AssertionError();
            }
            return startDate.getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that cannot be parsed counts as already passed.
        return true;
    }

    /**
     * 根据标准日期字符串判断 当前日期大于该日期
     */
    public static boolean isPassDate(String endTime) {
        try {
            // Appending 23:59:59 to a yyyy-MM-dd date makes the date count as passed only after
            // that whole day has ended; a parse failure returns true.
            Date startDate = yyyyMMddHHmmssDf.parse(endTime + " 23:59:59");
            if (startDate == null) {
                throw new AssertionError();
            }
            return startDate.getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isValidBirth(String birth) {
        try {
            // The birth date is taken at 00:00:00, so a birth date of today is valid, while
            // unparseable input returns false.
            Date startDate = yyyyMMddHHmmssDf.parse(birth + " 00:00:00");
            if (startDate == null) {
                throw new AssertionError();
            }
            return startDate.getTime() <= System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断date1和date2是否同一天
     */
    public static boolean isSameDay(String date1, String date2) {
        Date date_1, date_2;
        try {
            date_1 = yyyyMMddHHmmssDf.parse(date1);
            date_2 = yyyyMMddHHmmssDf.parse(date2);
        } catch (ParseException e) {
            // If either string fails to parse the answer is false; otherwise only year, month and
            // day are compared, so the time of day is ignored.
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        if (date_1 == null) {
            throw new AssertionError();
        }
        calendar1.setTime(date_1);
        Calendar calendar2 = Calendar.getInstance();
        if (date_2 == null) {
            throw new AssertionError();
        }
        calendar2.setTime(date_2);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
                && (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH))
                && (calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH));
    }

}
