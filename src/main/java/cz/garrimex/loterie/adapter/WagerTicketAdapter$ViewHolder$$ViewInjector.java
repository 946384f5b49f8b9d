/*
 * Binds the six widgets of a wager-ticket row into a ViewHolder and later releases them. inject
 * looks up each id under the given source through the Finder and casts the found view to the
 * field's widget type. reset clears the same fields, so the holder no longer keeps the row's
 * views.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class WagerTicketAdapter$ViewHolder$$ViewInjector<T extends WagerTicketAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each field is bound in two steps: findRequiredView locates the id, then castView
        // converts it. The quoted text names the field in the error raised when the view is absent
        // or has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.ticket_name, "field 'mName'");
        target.mName = (TextView) finder.castView(view, R.id.ticket_name, "field 'mName'");
        View view2 = (View) finder.findRequiredView(source, R.id.ticket_draw_days, "field 'mDates'");
        target.mDates = (TextView) finder.castView(view2, R.id.ticket_draw_days, "field 'mDates'");
        View view3 = (View) finder.findRequiredView(source, R.id.ticket_draw_info_1, "field 'mDrawInfo1'");
        target.mDrawInfo1 = (TextView) finder.castView(view3, R.id.ticket_draw_info_1, "field 'mDrawInfo1'");
        View view4 = (View) finder.findRequiredView(source, R.id.ticket_state_circle, "field 'mStateCircle'");
        target.mStateCircle = (ImageView) finder.castView(view4, R.id.ticket_state_circle, "field 'mStateCircle'");
        View view5 = (View) finder.findRequiredView(source, R.id.ticket_state, "field 'mState'");
        target.mState = (TextView) finder.castView(view5, R.id.ticket_state, "field 'mState'");
        View view6 = (View) finder.findRequiredView(source, R.id.ticket_delete, "field 'mDelete'");
        target.mDelete = (Button) finder.castView(view6, R.id.ticket_delete, "field 'mDelete'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        // reset nulls exactly the six fields that inject assigned.
        target.mName = null;
        target.mDates = null;
        target.mDrawInfo1 = null;
        target.mStateCircle = null;
        target.mState = null;
        target.mDelete = null;
    }
}
