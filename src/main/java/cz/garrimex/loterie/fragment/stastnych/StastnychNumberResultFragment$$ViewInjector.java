/*
 * Binds the views of the number-result layout to the fields of a StastnychNumberResultFragment and
 * undoes that binding later. inject runs the parent's binding first, then looks up each required
 * view by id, casts it to the field's type and stores it on the target. The afternoon and evening
 * radio buttons also get click listeners that call the fragment's handlers. reset clears the same
 * fields after the parent's reset, so inject and reset must cover the same set of fields.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector;

public class StastnychNumberResultFragment$$ViewInjector<T extends StastnychNumberResultFragment> extends NumberResultFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the shared fields first, so a view missing there fails before any of
        // this class's fields are touched.
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and puts the quoted
        // description in its error, so every view below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.result_draw_1_container, "field 'mDraw1Container'");
        target.mDraw1Container = finder.castView(view, R.id.result_draw_1_container, "field 'mDraw1Container'");
        view = finder.findRequiredView(source, R.id.result_draw_2_container, "field 'mDraw2Container'");
        target.mDraw2Container = finder.castView(view, R.id.result_draw_2_container, "field 'mDraw2Container'");
        view = finder.findRequiredView(source, R.id.result_draw_3_container, "field 'mDraw3Container'");
        target.mDraw3Container = finder.castView(view, R.id.result_draw_3_container, "field 'mDraw3Container'");
        view = finder.findRequiredView(source, R.id.result_draw_4_container, "field 'mDraw4Container'");
        target.mDraw4Container = finder.castView(view, R.id.result_draw_4_container, "field 'mDraw4Container'");
        view = finder.findRequiredView(source, R.id.result_king_draw_container, "field 'mKingDrawContainer'");
        target.mKingDrawContainer = finder.castView(view, R.id.result_king_draw_container, "field 'mKingDrawContainer'");
        view = finder.findRequiredView(source, R.id.result_sance_milion_container, "field 'mSanceMilionContainer'");
        target.mSanceMilionContainer = finder.castView(view, R.id.result_sance_milion_container, "field 'mSanceMilionContainer'");
        view = finder.findRequiredView(source, R.id.result_premie_container, "field 'mPremieContainer'");
        target.mPremieContainer = finder.castView(view, R.id.result_premie_container, "field 'mPremieContainer'");
        view = finder.findRequiredView(source, R.id.result_premie_text, "field 'mPremieText'");
        target.mPremieText = finder.castView(view, R.id.result_premie_text, "field 'mPremieText'");
        // The description names both the field and the handler because this one view serves both,
        // and a missing view breaks both.
        view = finder.findRequiredView(source, R.id.result_afternoon, "field 'mAfternoon' and method 'OnAfternoonClick'");
        target.mAfternoon = finder.castView(view, R.id.result_afternoon, "field 'mAfternoon'");
        // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks triggers
        // at most one draw switch and one reload.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.OnAfternoonClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.result_evening, "field 'mEvening' and method 'OnEveningClick'");
        target.mEvening = finder.castView(view, R.id.result_evening, "field 'mEvening'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.OnEveningClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.result_stastnych_draw_view, "field 'mLayoutDraw'");
        target.mLayoutDraw = finder.castView(view, R.id.result_stastnych_draw_view, "field 'mLayoutDraw'");
    }

    /**
     * Nulls every field set in inject so the fragment keeps no view references between bindings; a
     * field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mDraw1Container = null;
        target.mDraw2Container = null;
        target.mDraw3Container = null;
        target.mDraw4Container = null;
        target.mKingDrawContainer = null;
        target.mSanceMilionContainer = null;
        target.mPremieContainer = null;
        target.mPremieText = null;
        target.mAfternoon = null;
        target.mEvening = null;
        target.mLayoutDraw = null;
    }
}
