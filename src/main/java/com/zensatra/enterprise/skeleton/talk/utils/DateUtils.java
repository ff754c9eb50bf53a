/*
 * Date helpers shared as one injected singleton: they format the current time, parse strings to
 * Date, convert between time zones and compute time remaining. Parsing and display reuse cached
 * formatters, one per pattern, and set the time zone before each use.
 */
package com.zensatra.enterprise.skeleton.talk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DateUtils {
  /**
   * Holds one formatter per pattern string, created on first request and reused on every later
   * call with the same pattern.
   */
  private HashMap<String, SimpleDateFormat> simpleDateFormatMap = new HashMap<>();

  @Inject
  public DateUtils() {

  }

  /**
   * Cached formatters use Locale.US, and a cached formatter keeps the last time zone set on it, so
   * each caller sets the zone itself before formatting or parsing.
   */
  private SimpleDateFormat getSimpleDateFormatter(String format) {
    if (!simpleDateFormatMap.containsKey(format))
      simpleDateFormatMap.put(format, new SimpleDateFormat(format, Locale.US));
    return simpleDateFormatMap.get(format);
  }

  /**
   * Builds a new ENGLISH formatter instead of using the cache, and formats in the device default
   * zone. For example, days -1 gives the same wall-clock time one day earlier.
   */
  public String addDays(int days, String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.DATE, days);
    return sdf.format(cal.getTime());
  }

  /**
   * The UTC zone is set on a new formatter, so the result does not depend on the device zone.
   */
  public String getCurrentDateTimeInFormat(String formatPattern) {
    SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.ENGLISH);
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter.format(new Date());
  }

  public Date getDateFromString(String date, @Nullable String passedFormat, String timeZone) throws ParseException {
    // The default pattern quotes T and Z, so they are matched as literal text. The zone comes only
    // from the timeZone argument, with GMT used when it is null.
    String format = (passedFormat == null) ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : passedFormat;
    SimpleDateFormat formatter = getSimpleDateFormatter(format);
    formatter.setTimeZone(TimeZone.getTimeZone(timeZone==null?"GMT":timeZone));
    return formatter.parse(date);
  }

  public String getDisplayDateTime(String date, @Nullable String inputTimeZone,
                                   @Nullable String passedFormat, String format,
                                   @Nullable String outputTimeZone) throws ParseException {
    Date parsedDate = getDateFromString(date, passedFormat,inputTimeZone);
    SimpleDateFormat formatter = getSimpleDateFormatter(format);
    // If passedFormat equals format, parse and format share one cached formatter. That works
    // because parsing finishes before the output zone replaces the input zone. With a null output
    // zone, an input of 10:00 GMT prints as 15:30 on a +05:30 device.
    formatter.setTimeZone(outputTimeZone==null? TimeZone.getDefault():TimeZone.getTimeZone(outputTimeZone));
    return formatter.format(parsedDate);
  }

  public String getDisplayDateTimeFromEpoch(long epoch, String format) {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat formatter = getSimpleDateFormatter(format);
    // The epoch is milliseconds, shown in the device default zone.
    formatter.setTimeZone(TimeZone.getDefault());
    calendar.setTimeInMillis(epoch);
    Date ceilingDate = calendar.getTime();
    calendar.setTime(calendar.getTime());
    return formatter.format(ceilingDate);
  }

  public long getETA(String strDate, String timeZone, String dateFormat, int denominator) throws ParseException {
    Calendar calendar = Calendar.getInstance();
    // The difference in milliseconds is divided by denominator with integer division. For a time
    // two hours ahead and denominator 60000, that is 7200000 / 60000 = 120. Past times give
    // negative values, and a zero denominator throws ArithmeticException.
    return (getDateFromString(strDate, dateFormat, timeZone).getTime() - calendar.getTimeInMillis()) / denominator;
  }
}
