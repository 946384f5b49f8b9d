/* Stand-in for the calendar view library com.bonet.views (not served by any registry): told of the day the user picks. */
package com.bonet.views;

public interface OnDateSelectedListener {
  void onDateSelected(int year, int month, int day);
}
