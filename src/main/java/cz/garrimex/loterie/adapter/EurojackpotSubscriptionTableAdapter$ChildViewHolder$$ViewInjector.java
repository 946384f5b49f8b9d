/*
 * Binds the child row holder's seven view fields to views found by id in the source, and clears
 * them again on reset. inject looks up each id as a required view and casts it to the field's
 * type, passing the field name as the description used when lookup or cast fails. reset nulls the
 * same fields so the holder no longer refers to those views.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EurojackpotSubscriptionTableAdapter$ChildViewHolder$$ViewInjector<T extends EurojackpotSubscriptionTableAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fields are resolved one after another through the shared view variable, so a missing id or a
   * wrong widget type stops injection at that field while the earlier fields stay assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    view = finder.findRequiredView(source, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    target.mTicketNotRegistred = finder.castView(view, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    view = finder.findRequiredView(source, R.id.check_result_eurosance_title, "field 'mEurosanceTitle'");
    target.mEurosanceTitle = finder.castView(view, R.id.check_result_eurosance_title, "field 'mEurosanceTitle'");
    view = finder.findRequiredView(source, R.id.check_result_eurosance_container, "field 'mEurosanceContainer'");
    target.mEurosanceContainer = finder.castView(view, R.id.check_result_eurosance_container, "field 'mEurosanceContainer'");
    view = finder.findRequiredView(source, R.id.check_result_druha_sance_title, "field 'mDruhaSanceTitle'");
    target.mDruhaSanceTitle = finder.castView(view, R.id.check_result_druha_sance_title, "field 'mDruhaSanceTitle'");
    view = finder.findRequiredView(source, R.id.check_result_druha_sance_container, "field 'mDruhaSanceContainer'");
    target.mDruhaSanceContainer = finder.castView(view, R.id.check_result_druha_sance_container, "field 'mDruhaSanceContainer'");
    view = finder.findRequiredView(source, R.id.check_ticket_not_registred_extra6, "field 'mTicketNotRegistredExtra6'");
    target.mTicketNotRegistredExtra6 = finder.castView(view, R.id.check_ticket_not_registred_extra6, "field 'mTicketNotRegistredExtra6'");
  }

  /**
   * Must clear exactly the fields that inject sets, so adding a field to the holder means adding
   * it to both methods.
   */
  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
    target.mTicketNotRegistred = null;
    target.mEurosanceTitle = null;
    target.mEurosanceContainer = null;
    target.mDruhaSanceTitle = null;
    target.mDruhaSanceContainer = null;
    target.mTicketNotRegistredExtra6 = null;
  }
}
