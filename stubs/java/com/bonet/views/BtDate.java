/* Stand-in for the calendar view library com.bonet.views (not served by any registry): a day of the calendar; month counts from 0, as in Calendar. */
package com.bonet.views;

import java.util.Calendar;
import java.util.Date;

public class BtDate {
  private final int year;
  private final int month;
  private final int day;

  public BtDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public static BtDate today() {
    return fromCalendar(Calendar.getInstance());
  }

  public static BtDate fromDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return fromCalendar(cal);
  }

  static BtDate fromCalendar(Calendar cal) {
    return new BtDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  public Calendar toCalendar() {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(year, month, day);
    return cal;
  }

  int compareTo(BtDate other) {
    if (year != other.year) return year - other.year;
    if (month != other.month) return month - other.month;
    return day - other.day;
  }

  public boolean isWithinBounds(BtDate min, BtDate max) {
    return (min == null || compareTo(min) >= 0) && (max == null || compareTo(max) <= 0);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BtDate && compareTo((BtDate) o) == 0;
  }

  @Override
  public int hashCode() {
    return (year * 12 + month) * 31 + day;
  }
}
