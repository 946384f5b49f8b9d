/*
 * Binds the expandable subscription list from the inflated layout onto the fragment after the
 * parent injector binds its own views, and clears that field again on reset.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SubscriptionCheckResultContentFragment$$ViewInjector<T extends SubscriptionCheckResultContentFragment>
    extends CheckResultContentFragment$$ViewInjector<T>
{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails right away if the layout lacks this id, so a wrong layout shows up at
    // injection time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.subscription_list_view, "field 'mListView'");
    target.mListView = (ExpandableListView) finder.castView(view, R.id.subscription_list_view, "field 'mListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
  }
}
