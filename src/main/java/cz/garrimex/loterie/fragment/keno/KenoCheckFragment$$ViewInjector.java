/*
 * Binds the Keno check fragment's four views: the draw-number and subscription edit fields and the
 * continue and delete buttons. Each is looked up as a required view and cast to its field's type.
 * Debounced click listeners make the continue button call showResult and the delete button call
 * deleteColumn. reset nulls all four fields.
 */
package cz.garrimex.loterie.fragment.keno;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class KenoCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.keno.KenoCheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keno_lottery_edit, "field 'mLotteryEdit'");
    target.mLotteryEdit = finder.<EditText>castView(view, R.id.keno_lottery_edit, "field 'mLotteryEdit'");
    view = finder.findRequiredView(source, R.id.keno_subscription_edit, "field 'mSubscriptionEdit'");
    target.mSubscriptionEdit = finder.<EditText>castView(view, R.id.keno_subscription_edit, "field 'mSubscriptionEdit'");
    view = finder.findRequiredView(source, R.id.grid_continue, "field 'mContinue' and method 'showResult'");
    target.mContinue = finder.<Button>castView(view, R.id.grid_continue, "field 'mContinue'");
    // The listener goes on the same view that was just cast into mContinue, so the handler belongs
    // to the continue button itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showResult();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_delete, "field 'mDelete' and method 'deleteColumn'");
    target.mDelete = finder.<Button>castView(view, R.id.grid_delete, "field 'mDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteColumn();
        }
      });
  }

  @Override public void reset(T target) {
    target.mLotteryEdit = null;
    target.mSubscriptionEdit = null;
    target.mContinue = null;
    target.mDelete = null;
  }
}
