/*
 * Shows the result of checking a user's Eurojackpot subscription. It sums the winnings per coupon
 * through the table adapter and then sets the header to one of three states: a win amount, a
 * winning order with no amount yet, or a loss message next to the jackpot. countTotalPrice reads
 * mAdapter, so getSubscriptionAdapter must run before any price is counted. getMainLooseMessage
 * can also change the title text size when PlusMega codes were drawn.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.EurojackpotSubscriptionTableAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.eurojackpot.check.Data;
import cz.garrimex.loterie.model.eurojackpot.check.Eurojackpot_;
import cz.garrimex.loterie.model.eurojackpot.check.Extra6_;
import cz.garrimex.loterie.model.eurojackpot.check.Prize;
import cz.garrimex.loterie.model.eurojackpot.check.Result;
import cz.garrimex.loterie.model.eurojackpot.check.TicketCheckResults;
import cz.garrimex.loterie.util.FormatUtils;

public class EurojackpotCheckTableFragment extends SubscriptionCheckResultContentFragment
        <Data, EurojackpotSubscriptionTableAdapter.GroupViewHolder, EurojackpotSubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = EurojackpotCheckResultFragment.class.getSimpleName();
    /**
     * Assigned only in getSubscriptionAdapter; stays null until that runs.
     */
    private EurojackpotSubscriptionTableAdapter mAdapter;

    @Override
    public BaseExpandableListAdapter<Data, EurojackpotSubscriptionTableAdapter.GroupViewHolder, EurojackpotSubscriptionTableAdapter.ChildViewHolder> getSubscriptionAdapter() {
        mAdapter = new EurojackpotSubscriptionTableAdapter(getActivity());
        return mAdapter;
    }

    /**
     * Pairs each Eurojackpot coupon with the Extra6 entry at the same index and adds up the
     * adapter's win for each pair.
     */
    @Override
    public long countTotalPrice(Data data) {
        long sum = 0;
        TicketCheckResults results = data.getTicketCheckResults();
        for (int i = 0; i < results.getEurojackpot().size(); i++) {
            Eurojackpot_ coupon = results.getEurojackpot().get(i);
            Extra6_ code = null;
            // When there are fewer Extra6 entries than coupons, the later coupons get a null code.
            // For example, 3 coupons and 1 extra pair as (0, extra 0), (1, null) and (2, null).
            if (results.getExtras().getExtra6().size() > i) {
                code = results.getExtras().getExtra6().get(i);
            }
            sum += mAdapter.getEurojackpotWin(coupon, code);
        }
        return sum;
    }

    @Override
    protected void showPriceSum(Data data, long jackpot) {
        if (!isAdded()) {
            return;
        }
        long sum = countTotalPrice(data);
        // A positive sum always shows as a currency win, whatever the coupons' order data says.
        if (sum > 0) {
            mTitle.setText(R.string.check_title_win);
            mSubtitle.setVisibility(View.GONE);
            mPriceValue.setText(FormatUtils.getCurrencyValue(getActivity(), sum));
        } else {
            // Only the first coupon is inspected; with no coupons, coupon stays null and the loss
            // branch runs.
            Eurojackpot_ coupon = null;
            if (!data.getTicketCheckResults().getEurojackpot().isEmpty()) {
                coupon = data.getTicketCheckResults().getEurojackpot().get(0);
            }
            // Winnings not yet available but some prize has a non-zero order: the header shows the
            // best order reached instead of an amount.
            if (coupon != null && !coupon.isWinningsAvailable() && checkOrder(coupon)) {
                mTitle.setText(R.string.check_title_win);
                mSubtitle.setVisibility(View.GONE);
                mPriceValue.setText(getLowestOrderString(coupon));
                mTextInfo.setVisibility(View.VISIBLE);
                mTextInfo.setText(R.string.euro_check_result_info_order);
            } else {
                // The text goes through Html.fromHtml, so the message may carry markup.
                mTitle.setText(Html.fromHtml(getMainLooseMessage(data)));
                mSubtitle.setText(getLooseMessage());
                mPriceValue.setText(FormatUtils.getCurrencyValue(getActivity(), jackpot));
                mTextInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the smallest non-zero prize order over all results and tips, since order 0 means no
     * prize. For orders 0, 3 and 2 this returns "2. " followed by the order label. If no order is
     * non-zero, the value would stay Integer.MAX_VALUE; showPriceSum avoids this by calling
     * checkOrder first.
     */
    private String getLowestOrderString(Eurojackpot_ eurojackpot) {
        int orderValue = Integer.MAX_VALUE;
        for (Result result : eurojackpot.getResults()) {
            for (Prize prize : result.getTip().getPrizes()) {
                if (prize.getOrder() != 0 && prize.getOrder() < orderValue) {
                    orderValue = prize.getOrder();
                }
            }
        }
        return (orderValue) + ". " + getString(R.string.check_results_order);
    }

    /**
     * Returns true as soon as any prize of any result has a non-zero order.
     */
    private boolean checkOrder(Eurojackpot_ eurojackpot) {
        for (Result result : eurojackpot.getResults()) {
            for (Prize prize : result.getTip().getPrizes()) {
                if (prize.getOrder() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean showExtraButton(Data data) {
        return data.getDrawNumbers().getExtras().getPlusMega().size() > 0;
    }

    /**
     * Recounts the total price instead of taking it from the caller.
     */
    @Override
    public String getMainLooseMessage(Data data) {
        if (countTotalPrice(data) > 0) {
            return super.getMainLooseMessage(data);

        } else {
            if (data.getDrawNumbers().getExtras().getPlusMega().size() > 0) {
                // Side effect: shrinks the title to 20dip so the longer PlusMega message fits. The
                // size is not restored here.
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                return getString(R.string.euro_jackpot_plus_mega_loose_message);
            } else {
                return super.getMainLooseMessage(data);
            }
        }
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.euro_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROJACKPOT;
    }
}
