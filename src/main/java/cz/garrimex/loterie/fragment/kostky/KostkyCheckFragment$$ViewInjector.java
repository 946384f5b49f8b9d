/*
 * Binds the check screen's delete and continue buttons and the draw-number and subscription inputs
 * to KostkyCheckFragment, and routes the button clicks to deleteColumn and checkResult. Every
 * lookup is required, so the layout must define all four ids; reset nulls the same four fields so
 * the fragment keeps no views once they are released.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

// Generated code from Butter Knife. Do not modify!
public class KostkyCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.kostky.KostkyCheckFragment> implements  ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_delete, "field 'mGridDelete' and method 'deleteColumn'");
    target.mGridDelete = finder.castView(view, R.id.grid_delete, "field 'mGridDelete'");
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not run deleteColumn or checkResult twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteColumn();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_continue, "field 'mGridContinue' and method 'checkResult'");
    target.mGridContinue = finder.castView(view, R.id.grid_continue, "field 'mGridContinue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkResult();
        }
      });
    view = finder.findRequiredView(source, R.id.kostky_lottery_edit, "field 'mLotteryEdit'");
    target.mLotteryEdit = finder.castView(view, R.id.kostky_lottery_edit, "field 'mLotteryEdit'");
    view = finder.findRequiredView(source, R.id.kostky_subscription_edit, "field 'mSubscriptionEdit'");
    target.mSubscriptionEdit = finder.castView(view, R.id.kostky_subscription_edit, "field 'mSubscriptionEdit'");
  }

  @Override public void reset(T target) {
    target.mGridDelete = null;
    target.mGridContinue = null;
    target.mLotteryEdit = null;
    target.mSubscriptionEdit = null;
  }
}
