/*
 * Copies the five views that every Garrimex 12 screen shares from the inflated layout into the
 * fragment's fields, and sets them back to null in reset. The three subclass injectors call this
 * inject and this reset first, then handle their own fields.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class Garrimex12BaseFragment$$ViewInjector<T extends Garrimex12BaseFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the five ids fails here. mContent stays
   * a plain View, so it needs no cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.saz_list, "field 'mList'");
    target.mList = (LinearLayout) finder.castView(view, R.id.saz_list, "field 'mList'");
    view = (View) finder.findRequiredView(source, R.id.saz_note, "field 'mNote'");
    target.mNote = (TextView) finder.castView(view, R.id.saz_note, "field 'mNote'");
    view = (View) finder.findRequiredView(source, R.id.saz_valid, "field 'mValid'");
    target.mValid = (TextView) finder.castView(view, R.id.saz_valid, "field 'mValid'");
    view = (View) finder.findRequiredView(source, R.id.saz_jackpot, "field 'mJackpot'");
    target.mJackpot = (TextView) finder.castView(view, R.id.saz_jackpot, "field 'mJackpot'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mNote = null;
    target.mValid = null;
    target.mJackpot = null;
    target.mContent = null;
  }
}
