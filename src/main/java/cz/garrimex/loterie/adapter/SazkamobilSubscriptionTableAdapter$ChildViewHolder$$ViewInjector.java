/*
 * Binds the four child-row views of SazkamobilSubscriptionTableAdapter.ChildViewHolder:
 * mGameFieldContainer, mTicketNotRegistred, mSanceTitle and mSanceContainer. inject requires each
 * id to be present in the source, casts the found view to the field's type and assigns it. reset
 * clears all four fields.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SazkamobilSubscriptionTableAdapter$ChildViewHolder$$ViewInjector<T extends SazkamobilSubscriptionTableAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order. The description string given with each id names the field in the
   * error raised when that id is not found in source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    view = finder.findRequiredView(source, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    target.mTicketNotRegistred = finder.castView(view, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    view = finder.findRequiredView(source, R.id.check_result_sance_title, "field 'mSanceTitle'");
    target.mSanceTitle = finder.castView(view, R.id.check_result_sance_title, "field 'mSanceTitle'");
    view = finder.findRequiredView(source, R.id.check_result_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = finder.castView(view, R.id.check_result_sance_container, "field 'mSanceContainer'");
  }

  /**
   * Leaves the holder with no view references after unbinding.
   */
  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
    target.mTicketNotRegistred = null;
    target.mSanceTitle = null;
    target.mSanceContainer = null;
  }
}
