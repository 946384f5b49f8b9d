/*
 * Binds the nine views of a WagerTicketFragment to its fields and wires two of its buttons to its
 * click handlers. Each view is looked up by id as a required view and cast to the field's type.
 * The check and save/delete buttons get debounced click listeners that forward to onCheckClick and
 * onSaveOrDeleteClick. reset nulls the same fields afterwards, and inject must run before any of
 * those fields are read.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class  WagerTicketFragment$$ViewInjector<T extends WagerTicketFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so a layout missing
   * any of these ids stops injection instead of leaving a field null; the single local view is
   * reused for each lookup in turn.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_draws_count, "field 'mDrawsCount'");
    target.mDrawsCount = finder.castView(view, R.id.ticket_draws_count, "field 'mDrawsCount'");
    view = finder.findRequiredView(source, R.id.ticket_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.ticket_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.ticket_container_column, "field 'mContainerColumn'");
    target.mContainerColumn = finder.castView(view, R.id.ticket_container_column, "field 'mContainerColumn'");
    view = finder.findRequiredView(source, R.id.tickets_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = finder.castView(view, R.id.tickets_sance_container, "field 'mSanceContainer'");
    view = finder.findRequiredView(source, R.id.tickets_check_button, "field 'mCheckButton' and method 'onCheckClick'");
    target.mCheckButton = finder.castView(view, R.id.tickets_check_button, "field 'mCheckButton'");
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // triggers onCheckClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCheckClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tickets_save_delete_button, "field 'mSaveDeleteButton' and method 'onSaveOrDeleteClick'");
    target.mSaveDeleteButton = finder.castView(view, R.id.tickets_save_delete_button, "field 'mSaveDeleteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSaveOrDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ticket_draws_count_label, "field 'mDrawsCountLabel'");
    target.mDrawsCountLabel = finder.castView(view, R.id.ticket_draws_count_label, "field 'mDrawsCountLabel'");
    view = finder.findRequiredView(source, R.id.tickets_sance_label, "field 'mSanceLabel'");
    target.mSanceLabel = finder.castView(view, R.id.tickets_sance_label, "field 'mSanceLabel'");
    view = finder.findRequiredView(source, R.id.tickets_sance_numbers, "field 'mSanceNumbers'");
    target.mSanceNumbers = finder.castView(view, R.id.tickets_sance_numbers, "field 'mSanceNumbers'");
  }

  /**
   * Clears every field that inject assigns, but leaves the click listeners attached to the views.
   */
  @Override public void reset(T target) {
    target.mDrawsCount = null;
    target.mDrawDate = null;
    target.mContainerColumn = null;
    target.mSanceContainer = null;
    target.mCheckButton = null;
    target.mSaveDeleteButton = null;
    target.mDrawsCountLabel = null;
    target.mSanceLabel = null;
    target.mSanceNumbers = null;
  }
}
