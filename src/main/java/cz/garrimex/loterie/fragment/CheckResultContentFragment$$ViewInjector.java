/*
 * Binds a check result content fragment's optional branches button. The found view, or null when
 * the layout lacks it, goes into the target's field. A present button gets a debounced listener
 * that calls the target's onBranchesClick.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class CheckResultContentFragment$$ViewInjector<T extends CheckResultContentFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.button_branches, null);
        target.mButtonBranches = (Button) finder.castView(view, R.id.button_branches, "field 'mButtonBranches'");
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override public void doClick(
                                android.view.View p0
                        ) {
                            target.onBranchesClick();
                        }
                    });
        }
    }

    /**
     * Only the field is cleared; the listener stays on the view.
     */
    @Override public void reset(T target) {
        target.mButtonBranches = null;
    }
}
