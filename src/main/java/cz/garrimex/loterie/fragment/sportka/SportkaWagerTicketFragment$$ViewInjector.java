/*
 * Binds the seven extra view fields of SportkaWagerTicketFragment to views looked up by id in the
 * source, after the parent injector has bound the fields it owns. reset undoes the same bindings
 * by nulling each field, again after the parent resets its own. Both methods call super first, so
 * parent and subclass fields are handled together as one pair of steps.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.WagerTicketFragment$$ViewInjector;

public class SportkaWagerTicketFragment$$ViewInjector<T extends SportkaWagerTicketFragment>
    extends
    WagerTicketFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The parent's fields must be bound too, because the generic WagerTicketFragment logic reads
    // them alongside the Sportka-specific views below.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with ButterKnife's error, naming the field in the description string,
    // when the id is absent from the layout; castView does the same when the view has a different
    // type.
    view = (View) finder.findRequiredView(source, R.id.ticket_draws_count, "field 'mDrawsCount'");
    target.mDrawsCount = (TextView) finder.castView(view, R.id.ticket_draws_count, "field 'mDrawsCount'");
    view = (View) finder.findRequiredView(source, R.id.ticket_draw_date, "field 'mDrawDate'");
    target.mDrawDate = (TextView) finder.castView(view, R.id.ticket_draw_date, "field 'mDrawDate'");
    view = (View) finder.findRequiredView(source, R.id.ticket_container_column, "field 'mContainerColumn'");
    target.mContainerColumn = (LinearLayout) finder.castView(view, R.id.ticket_container_column, "field 'mContainerColumn'");
    view = (View) finder.findRequiredView(source, R.id.tickets_sance_numbers, "field 'mSanceNumbers'");
    target.mSanceNumbers = (TextView) finder.castView(view, R.id.tickets_sance_numbers, "field 'mSanceNumbers'");
    view = (View) finder.findRequiredView(source, R.id.tickets_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = (LinearLayout) finder.castView(view, R.id.tickets_sance_container, "field 'mSanceContainer'");
    view = (View) finder.findRequiredView(source, R.id.tickets_check_button, "field 'mCheckButton'");
    target.mCheckButton = (Button) finder.castView(view, R.id.tickets_check_button, "field 'mCheckButton'");
    view = (View) finder.findRequiredView(source, R.id.tickets_save_delete_button, "field 'mSaveDeleteButton'");
    target.mSaveDeleteButton = (Button) finder.castView(view, R.id.tickets_save_delete_button, "field 'mSaveDeleteButton'");
  }

  @Override
  public void reset(T target) {
    // Nulls the parent's fields first and then these seven, so that after reset the fragment holds
    // no references to these views.
    super.reset(target);

    target.mDrawsCount = null;
    target.mDrawDate = null;
    target.mContainerColumn = null;
    target.mSanceNumbers = null;
    target.mSanceContainer = null;
    target.mCheckButton = null;
    target.mSaveDeleteButton = null;
  }
}
