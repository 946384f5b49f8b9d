/* Stand-in for the calendar view library com.bonet.views (not served by any registry): shows a month's day adapter in a seven-column grid; a tap on a day of the month within the bounds selects it. */
package com.bonet.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GridBtMonthViewProvider {
  private final Context context;
  private BtMonth month;
  private DayGridAdapter adapter;
  private GridView view;
  private OnDateSelectedListener listener;

  public GridBtMonthViewProvider(Context context, BtMonth month) {
    this.context = context;
    this.month = month;
  }

  public Context getContext() {
    return context;
  }

  public void setAdapter(DayGridAdapter adapter) {
    this.adapter = adapter;
    adapter.setMonth(month);
    if (view != null) view.setAdapter(adapter);
  }

  public DayGridAdapter getAdapter() {
    return adapter;
  }

  public BtMonth getMonth() {
    return month;
  }

  public void setMonth(BtMonth month) {
    this.month = month;
    if (adapter != null) adapter.setMonth(month);
  }

  void setOnDateSelectedListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  /** The month as "MMMM, yyyy". */
  public String getTitle() {
    return new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(month.getDate(1).toCalendar().getTime());
  }

  public View getView() {
    if (view == null) {
      view = new GridView(context);
      view.setNumColumns(7);
      view.setAdapter(adapter);
      view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
          BtDate date = adapter.getDateAt(position);
          if (listener != null && month.equals(BtMonth.fromDay(date))
              && date.isWithinBounds(adapter.getMinDate(), adapter.getMaxDate())) {
            listener.onDateSelected(date.getYear(), date.getMonth(), date.getDay());
          }
        }
      });
    }
    return view;
  }
}
