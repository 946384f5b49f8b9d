/*
 * Declares the abstract binding base for a selectable card layout with card, icon, badge and
 * divider views, plus the LotteryFilterItem bound to them. The badge and divider are reached by id
 * only and are not bound to data.
 */
package app.ui.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ui.lottery.filter.LotteryFilterItem;

public abstract class TicketSummaryBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final ImageView badgeView;

  public final View dividerView;

  /**
   * Set through the subclass's setViewModel; when it is null, the tag falls back to null and the
   * selection to false.
   */
  protected LotteryFilterItem viewModel;

  protected TicketSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView iconView, ImageView badgeView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
  }
}
