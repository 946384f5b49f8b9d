/* Stand-in for the calendar view library com.bonet.views (not served by any registry): the year page of the calendar, which the app fills. */
package com.bonet.views;

import android.view.View;

public abstract class BtYearViewProvider {
  public abstract View getView();

  public abstract String getTitle();
}
