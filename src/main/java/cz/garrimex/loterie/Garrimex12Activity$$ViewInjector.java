/*
 * Connects three views of the inflated layout to the activity's fields and routes their events
 * back into it. inject looks each view up by id, casts it into the matching field and attaches the
 * listeners, and reset later clears the fields. inject can only succeed once the layout holding
 * these ids is the activity's content.
 */
package cz.garrimex.loterie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding for Garrimex12Activity. Item clicks pass on only the raw list position, which
 * counts the header row.
 */
public class Garrimex12Activity$$ViewInjector<T extends cz.garrimex.loterie.Garrimex12Activity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and quotes this text in the error, so the
        // layout must contain all three ids.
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
                        target.onMenuItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.game_branches_icon, "field 'mBranchesIcon' and method 'openBranch'");
        target.mBranchesIcon = finder.castView(view, R.id.game_branches_icon, "field 'mBranchesIcon'");
        // The debouncing listener drops further clicks until the main thread has finished the
        // current one, so a fast double tap calls openBranch once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.openBranch();
                    }
                });
    }

    @Override public void reset(T target) {
        // Only the field references are dropped; the listeners stay on the views.
        target.mGameList = null;
        target.mContainer = null;
        target.mBranchesIcon = null;
    }
}
