/*
 * Binds a check result container fragment's views after the inherited bindings. The branches
 * button, or null when the layout lacks it, goes into the target's field. When present, it and the
 * save ticket button each get a debounced listener that calls the matching target method. Reset
 * undoes the field binding.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class CheckResultContainerFragment$$ViewInjector<T extends CheckResultContainerFragment> extends TabsFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The inherited views are bound first, so the superclass fields are ready before this
        // class's own.
        super.inject(finder, target, source);
        View view;
        view = finder.findOptionalView(source, R.id.button_branches, null);
        target.mButtonBranches = (Button) finder.castView(view, R.id.button_branches, "field 'mButtonBranches'");
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override public void doClick(
                                android.view.View p0
                        ) {
                            target.onButtonBrachesClick();
                        }
                    });
        }
        view = finder.findOptionalView(source, R.id.button_save_ticket, null);
        // The save button is only given a listener and is never stored in a field, so reset has
        // nothing to clear for it.
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override public void doClick(
                                android.view.View p0
                        ) {
                            target.onButtonSaveClick();
                        }
                    });
        }
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.mButtonBranches = null;
    }
}
