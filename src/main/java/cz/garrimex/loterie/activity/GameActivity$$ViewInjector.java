/*
 * Binds the three views that GameActivity declares with @InjectView. It routes item clicks on the
 * menu list to onMenuItemClick, passing the raw list position, which includes the logo header.
 * reset clears the same three fields.
 */
package cz.garrimex.loterie.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GameActivity$$ViewInjector<T extends GameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and the method, and it appears in the error message if the
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.game_menu_list, "field 'mGameList' and method 'onMenuItemClick'");
    target.mGameList = finder.castView(view, R.id.game_menu_list, "field 'mGameList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the position in the list including header views, so the first menu row arrives
          // as 1.
          target.onMenuItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.game_menu_background, "field 'mMenuBackground'");
    target.mMenuBackground = finder.castView(view, R.id.game_menu_background, "field 'mMenuBackground'");
    view = finder.findRequiredView(source, R.id.game_branches_icon, "field 'mBranchesIcon'");
    target.mBranchesIcon = finder.castView(view, R.id.game_branches_icon, "field 'mBranchesIcon'");
  }

  @Override public void reset(T target) {
    target.mGameList = null;
    target.mMenuBackground = null;
    target.mBranchesIcon = null;
  }
}
