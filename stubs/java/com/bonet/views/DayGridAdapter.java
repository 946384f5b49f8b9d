/* Stand-in for the calendar view library com.bonet.views (not served by any registry): the days of one month in a grid of six weeks, Monday first. */
package com.bonet.views;

import android.content.Context;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

public class DayGridAdapter extends BaseAdapter {
  private final Context context;
  private BtMonth month;
  private BtDate minDate;
  private BtDate maxDate;
  private MonthDisplayHelper displayHelper;

  public DayGridAdapter(Context context, BtMonth month, BtDate minDate, BtDate maxDate) {
    this.context = context;
    this.minDate = minDate;
    this.maxDate = maxDate;
    setMonth(month);
  }

  public void setMonth(BtMonth month) {
    this.month = month;
    displayHelper = new MonthDisplayHelper(month.getYear(), month.getMonth(), Calendar.MONDAY);
    notifyDataSetChanged();
  }

  public BtMonth getMonth() {
    return month;
  }

  public MonthDisplayHelper getDisplayHelper() {
    return displayHelper;
  }

  public BtDate getMinDate() {
    return minDate;
  }

  public void setMinDate(BtDate minDate) {
    this.minDate = minDate;
    notifyDataSetChanged();
  }

  public BtDate getMaxDate() {
    return maxDate;
  }

  public void setMaxDate(BtDate maxDate) {
    this.maxDate = maxDate;
    notifyDataSetChanged();
  }

  /** The day shown at a grid position (it may lie in the month before or after). */
  public BtDate getDateAt(int position) {
    int row = position / 7;
    int column = position % 7;
    int day = displayHelper.getDayAt(row, column);
    if (displayHelper.isWithinCurrentMonth(row, column)) return month.getDate(day);
    return row == 0 ? month.previous().getDate(day) : month.next().getDate(day);
  }

  @Override
  public int getCount() {
    return 42;
  }

  @Override
  public Object getItem(int position) {
    return getDateAt(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
    view.setText(String.valueOf(getDateAt(position).getDay()));
    return view;
  }
}
