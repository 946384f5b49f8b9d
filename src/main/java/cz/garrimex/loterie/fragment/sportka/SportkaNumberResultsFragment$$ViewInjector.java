/*
 * Binds the views of a SportkaNumberResultsFragment layout to the fragment's fields and clears
 * them again. inject first lets the parent injector fill the inherited fields. It then asks the
 * Finder for the view with each of seven ids in source and casts it to the target field's type.
 * reset runs the parent reset and then nulls the same seven fields. The quoted field name passed
 * with each lookup lets the Finder name the field in its error when a view is absent.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.view.View;

import butterknife.ButterKnife;

public class SportkaNumberResultsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.sportka.SportkaNumberResultsFragment> extends cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector<T> {
  /**
   * findRequiredView throws instead of returning null, so a layout lacking any of these ids fails
   * here rather than at the field's first use.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    target.mFirstDrawContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    target.mSecondDrawContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sance_container, "field 'mSanceContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_premie_container, "field 'mPremieContainer'");
    target.mPremieContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_premie_container, "field 'mPremieContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_premie_text, "field 'mPremieText'");
    target.mPremieText = finder.castView(view, cz.garrimex.loterie.R.id.result_premie_text, "field 'mPremieText'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_miliony_container, "field 'mMilionyContainer'");
    target.mMilionyContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_miliony_container, "field 'mMilionyContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_miliony_text, "field 'mMilionyText'");
    target.mMilionyText = finder.castView(view, cz.garrimex.loterie.R.id.result_miliony_text, "field 'mMilionyText'");
  }

  /**
   * The parent's fields are cleared by super.reset first, then the seven fields this injector set
   * are nulled so none keeps a view reference.
   */
  public void reset(T target) {
    super.reset(target);

    target.mFirstDrawContainer = null;
    target.mSecondDrawContainer = null;
    target.mSanceContainer = null;
    target.mPremieContainer = null;
    target.mPremieText = null;
    target.mMilionyContainer = null;
    target.mMilionyText = null;
  }
}
