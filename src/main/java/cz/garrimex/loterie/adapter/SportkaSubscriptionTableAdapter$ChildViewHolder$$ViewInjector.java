/*
 * Binds the five views of a SportkaSubscriptionTableAdapter child row to the ChildViewHolder
 * fields and releases them again. inject looks up each resource id in the source with
 * findRequiredView and casts the found view to the field's declared type, while reset sets the
 * same five fields back to null so the holder drops its view references.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SportkaSubscriptionTableAdapter$ChildViewHolder$$ViewInjector<T extends cz.garrimex.loterie.adapter.SportkaSubscriptionTableAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each description string names the target field, so a missing or wrongly typed view is
    // reported against that field; one local view variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    view = finder.findRequiredView(source, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    target.mTicketNotRegistred = finder.castView(view, R.id.check_ticket_not_registred, "field 'mTicketNotRegistred'");
    view = finder.findRequiredView(source, R.id.check_result_sance_title, "field 'mSanceTitle'");
    target.mSanceTitle = finder.castView(view, R.id.check_result_sance_title, "field 'mSanceTitle'");
    view = finder.findRequiredView(source, R.id.check_result_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = finder.castView(view, R.id.check_result_sance_container, "field 'mSanceContainer'");
    view = finder.findRequiredView(source, R.id.check_ticket_not_registred_sance, "field 'mTicketNotRegistredSance'");
    target.mTicketNotRegistredSance = finder.castView(view, R.id.check_ticket_not_registred_sance, "field 'mTicketNotRegistredSance'");
  }

  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
    target.mTicketNotRegistred = null;
    target.mSanceTitle = null;
    target.mSanceContainer = null;
    target.mTicketNotRegistredSance = null;
  }
}
