/* Stand-in for the calendar view library com.bonet.views (not served by any registry): a month of the calendar. */
package com.bonet.views;

import java.util.Calendar;

public class BtMonth {
  private final int year;
  private final int month;

  public BtMonth(int year, int month) {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(year, month, 1);
    this.year = cal.get(Calendar.YEAR);
    this.month = cal.get(Calendar.MONTH);
  }

  public static BtMonth fromDay(BtDate date) {
    return new BtMonth(date.getYear(), date.getMonth());
  }

  public static BtMonth fromToday() {
    return fromDay(BtDate.today());
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  /** The day of this month; a day outside the month falls in the month before or after. */
  public BtDate getDate(int day) {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(year, month, 1);
    cal.add(Calendar.DAY_OF_MONTH, day - 1);
    return BtDate.fromCalendar(cal);
  }

  public BtMonth next() {
    return new BtMonth(year, month + 1);
  }

  public BtMonth previous() {
    return new BtMonth(year, month - 1);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BtMonth && ((BtMonth) o).year == year && ((BtMonth) o).month == month;
  }

  @Override
  public int hashCode() {
    return year * 12 + month;
  }
}
