/*
 * Wires item clicks on the main menu list to MainActivity.onMenuItemClick; findRequiredView makes
 * injection fail if the list is missing from the source.
 */
package cz.garrimex.loterie;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MainActivity$$ViewInjector<T extends cz.garrimex.loterie.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.main_menu_list, "method 'onMenuItemClick'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        android.widget.AdapterView<?> p0,
        android.view.View p1,
        int p2,
        long p3
      ) {
        // Only the clicked row's position is forwarded; reset is empty because no target field is
        // assigned.
        target.onMenuItemClick(p2);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
