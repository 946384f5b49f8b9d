/*
 * Binds the five views of the Euromiliony check-table child row to the matching fields of a
 * ChildViewHolder and clears them again. The inject method looks up each id in the source with
 * findRequiredView and then converts it with castView to the field's declared type. The quoted
 * field name is passed along so ButterKnife can name the field if the view is absent or of the
 * wrong type. The reset method nulls the same five fields.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EuromilionySubscriptionTableAdapter$ChildViewHolder$$ViewInjector<T extends EuromilionySubscriptionTableAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field uses the same two-step pattern of lookup then cast, reusing one local view
   * variable, so the order of the pairs does not matter.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = (LinearLayout) finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    view = (View) finder.findRequiredView(source, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    target.mTicketNotRegistred = (TextView) finder.castView(view, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    view = (View) finder.findRequiredView(source, R.id.check_result_eurosance_title, "field 'mEurosanceTitle'");
    target.mEurosanceTitle = (TextView) finder.castView(view, R.id.check_result_eurosance_title, "field 'mEurosanceTitle'");
    view = (View) finder.findRequiredView(source, R.id.check_result_eurosance_container, "field 'mEurosanceContainer'");
    target.mEurosanceContainer = (LinearLayout) finder.castView(view, R.id.check_result_eurosance_container, "field 'mEurosanceContainer'");
    view = (View) finder.findRequiredView(source, R.id.check_ticket_not_registred_sance, "field 'mTicketNotRegistredSance'");
    target.mTicketNotRegistredSance = (TextView) finder.castView(view, R.id.check_ticket_not_registred_sance, "field 'mTicketNotRegistredSance'");
  }

  /**
   * Drops every reference set by inject so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
    target.mTicketNotRegistred = null;
    target.mEurosanceTitle = null;
    target.mEurosanceContainer = null;
    target.mTicketNotRegistredSance = null;
  }
}
