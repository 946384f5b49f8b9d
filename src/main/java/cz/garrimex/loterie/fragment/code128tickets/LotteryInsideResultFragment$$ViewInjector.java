/*
 * Binds the five views of LotteryInsideResultFragment from the inflated layout into its fields.
 * reset sets each of them back to null, so the fragment holds no views after its view is
 * destroyed.
 */
package cz.garrimex.loterie.fragment.code128tickets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class LotteryInsideResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.code128tickets.LotteryInsideResultFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.li_win_message, "field 'mWinMessage'");
        target.mWinMessage = (TextView)finder.castView(view, R.id.li_win_message, "field 'mWinMessage'");
        // The divider is used as a plain View, so it is stored without casting to a subtype.
        view = (View)finder.findRequiredView(source, R.id.li_divider, "field 'mDivider'");
        target.mDivider = view;
        view = (View)finder.findRequiredView(source, R.id.li_price, "field 'mPrice'");
        target.mPrice = (TextView)finder.castView(view, R.id.li_price, "field 'mPrice'");
        view = (View)finder.findRequiredView(source, R.id.li_title, "field 'mTitle'");
        target.mTitle = (TextView)finder.castView(view, R.id.li_title, "field 'mTitle'");
        view = (View)finder.findRequiredView(source, R.id.li_here_button, "field 'mButtonHere'");
        target.mButtonHere = (Button)finder.castView(view, R.id.li_here_button, "field 'mButtonHere'");
    }

    /**
     * Runs when the fragment calls ButterKnife.reset in onDestroyView. After that, the fragment
     * must check getView before touching these fields.
     */
    @Override
    public void reset(T target) {
        target.mWinMessage = null;
        target.mDivider = null;
        target.mPrice = null;
        target.mTitle = null;
        target.mButtonHere = null;
    }
}
