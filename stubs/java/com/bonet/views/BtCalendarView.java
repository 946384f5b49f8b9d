/* Stand-in for the calendar view library com.bonet.views (not served by any registry): a title over a flipper with the month page (child 0) and the year page (child 1); a picked day goes to the listener. */
package com.bonet.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class BtCalendarView extends LinearLayout implements OnDateSelectedListener {
  private final TextView titleTextView;
  private final ViewFlipper container;
  private GridBtMonthViewProvider monthViewProvider;
  private BtYearViewProvider yearViewProvider;
  private OnDateSelectedListener onDateSelectedListener;
  private BtDate minDate;
  private BtDate maxDate = BtDate.today();

  public BtCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    titleTextView = new TextView(context);
    container = new ViewFlipper(context);
    addView(titleTextView);
    addView(container);
  }

  public void initialize(GridBtMonthViewProvider monthProvider, BtYearViewProvider yearProvider) {
    setMonthProvider(monthProvider);
    yearViewProvider = yearProvider;
    container.removeAllViews();
    container.addView(monthProvider.getView());
    container.addView(yearProvider.getView());
    container.setDisplayedChild(0);
    setTitle();
  }

  public void setMonthProvider(GridBtMonthViewProvider provider) {
    monthViewProvider = provider;
    provider.setOnDateSelectedListener(this);
  }

  public GridBtMonthViewProvider getMonthViewProvider() {
    return monthViewProvider;
  }

  public BtYearViewProvider getYearViewProvider() {
    return yearViewProvider;
  }

  public ViewFlipper getContainer() {
    return container;
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  protected void setTitle() {
    titleTextView.setText(container.getDisplayedChild() == 0 || yearViewProvider == null
        ? monthViewProvider.getTitle() : yearViewProvider.getTitle());
  }

  /** Shows the month page at the given month. */
  public void setMonth(BtMonth month) {
    monthViewProvider.setMonth(month);
    container.setDisplayedChild(0);
    setTitle();
  }

  public BtDate getMinDate() {
    return minDate;
  }

  public void setMinDate(int year, int month, int day) {
    this.minDate = new BtDate(year, month, day);
    if (monthViewProvider != null && monthViewProvider.getAdapter() != null) monthViewProvider.getAdapter().setMinDate(minDate);
  }

  public BtDate getMaxDate() {
    return maxDate;
  }

  public void setMaxDate(int year, int month, int day) {
    this.maxDate = new BtDate(year, month, day);
    if (monthViewProvider != null && monthViewProvider.getAdapter() != null) monthViewProvider.getAdapter().setMaxDate(maxDate);
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    onDateSelectedListener = listener;
  }

  @Override
  public void onDateSelected(int year, int month, int day) {
    if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(year, month, day);
  }
}
