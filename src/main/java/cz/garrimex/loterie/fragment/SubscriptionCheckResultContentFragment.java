/*
 * Shows the result of checking a subscription ticket as an expandable list topped by a win or loss
 * header. onCreateView inflates the layout, injects the list and gets the subclass's adapter, and
 * showData later fills that adapter and builds the header. showData picks the header by whether
 * the summed price is positive, fills it, stores the total and status on the ticket info and
 * writes them to the data source. Subclasses supply the game, the adapter, the price sum, the
 * extra-button rule and the loss message.
 */
package cz.garrimex.loterie.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.base.BaseViewHolder;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

public abstract class SubscriptionCheckResultContentFragment<T, GVH extends BaseViewHolder, CVH extends BaseViewHolder>
        extends CheckResultContentFragment {

    public static final String TAG = SubscriptionCheckResultContentFragment.class.getSimpleName();

    @InjectView(R.id.subscription_list_view)
    ExpandableListView mListView;
    /**
     * Not injected: this and the protected header widgets below stay null until initHeader runs
     * inside showData.
     */
    LinearLayout mLayoutExtraGame;

    private BaseExpandableListAdapter<T, GVH, CVH> mSubscriptionAdapter;
    /**
     * Kept from onCreateView because headers are inflated later, when data arrives in showData.
     */
    private LayoutInflater inflater;
    protected TextView mTitle;
    protected TextView mSubtitle;
    protected TextView mPriceValue;
    protected TextView mTextExtraGame;
    protected TextView mTextInfo;
    protected Button mButtonExtraGame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root layout params from the XML are not applied.
        View v = inflater.inflate(R.layout.fragment_subscription_list, null);
        ButterKnife.inject(this, v);
        this.inflater = inflater;
        // The adapter exists before any data arrives, but it is only attached to the list in
        // initHeader.
        mSubscriptionAdapter = getSubscriptionAdapter();
        return v;
    }

    /**
     * Does nothing when the fragment is not attached. Each call inflates a header, adds it to the
     * list and sets the adapter.
     */
    public void showData(T data, long jackpot) {
        if (isAdded()) {
            mSubscriptionAdapter.setData(data, jackpot);
            // For example, a sum of 500 gives the win header and status WIN, while 0 or less gives
            // the loss header and status LOOSE.
            long priceSum = countTotalPrice(data);
            if (priceSum > 0) {
                // The header must be built before showPriceSum, which writes into mTitle,
                // mSubtitle and mPriceValue taken from it.
                initWinHeader();
            } else {
                initLooseHeader();
            }
            showPriceSum(data, jackpot);
            // Total and status go onto the ticket info first because saveToDatabase reads them
            // back from there.
            getTicket().getTicketInfo().setTotalPrize(priceSum);
            if (priceSum > 0) {
                getTicket().getTicketInfo().setTicketStatus(TicketStatus.WIN);
            } else {
                getTicket().getTicketInfo().setTicketStatus(TicketStatus.LOOSE);
            }
            // The extra-game text is built from the same price sum used for the header.
            if (showExtraButton(data)) {
                mLayoutExtraGame.setVisibility(View.VISIBLE);
                mTextExtraGame.setText(Utils.getSubTextExtraGame(getGame(), priceSum, false));
            } else {
                mLayoutExtraGame.setVisibility(View.GONE);
            }
            saveToDatabase();
            // getExpandableListAdapter returns the adapter set in initHeader. A result with one
            // group is opened at once so its children are visible without a tap.
            if (mListView.getExpandableListAdapter().getGroupCount() == 1) {
                mListView.expandGroup(0);
            }
        }
    }

    /**
     * On a win it shows the summed price and hides the subtitle. On a loss it shows the jackpot
     * instead, so with a sum of 0 and a jackpot of 1000000 the price text shows 1000000 formatted
     * as currency.
     */
    protected void showPriceSum(T data, long jackpot) {
        if (isAdded()) {
            // countTotalPrice runs again here, so showData calls it twice per result.
            long sum = countTotalPrice(data);
            if (sum > 0) {
                mTitle.setText(R.string.check_title_win);
                mSubtitle.setVisibility(View.GONE);
                mPriceValue.setText(FormatUtils.getCurrencyValue(getActivity(), sum));
            } else {
                // The main loss message is parsed as HTML, so overrides of getMainLooseMessage may
                // carry markup.
                mTitle.setText(Html.fromHtml(getMainLooseMessage(data)));
                mSubtitle.setText(getLooseMessage());
                mPriceValue.setText(FormatUtils.getCurrencyValue(getActivity(), jackpot));
            }
        }
    }

    /**
     * Stores the ticket's status and total prize under its name and the subclass's game.
     */
    private void saveToDatabase() {
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        getBaseActivity().getDataSource().updateTotalPrize(ticketInfo.getName(), ticketInfo.getTicketStatus(), getGame(), ticketInfo.getTotalPrize());
    }

    private void initLooseHeader() {
        View header = inflater.inflate(R.layout.header_loose_listview, null);
        initHeader(header);
    }

    private void initWinHeader() {
        View header = inflater.inflate(R.layout.header_win_listview, null);
        initHeader(header);
    }

    /**
     * Skipped when the fragment is not attached. In that case the header fields stay unset and
     * showData's later writes to them would hit null.
     */
    private void initHeader(View header) {
        if (isAdded()) {
            mTitle = (TextView) header.findViewById(R.id.check_result_title);
            mSubtitle = (TextView) header.findViewById(R.id.check_result_subtitle);
            mPriceValue = (TextView) header.findViewById(R.id.check_result_price_value);
            mButtonExtraGame = (Button) header.findViewById(R.id.check_result_extra_button);
            mLayoutExtraGame = (LinearLayout) header.findViewById(R.id.check_result_extra_game_container);
            mTextExtraGame = (TextView) header.findViewById(R.id.check_result_extra_text);
            mTextInfo = (TextView) header.findViewById(R.id.check_result_info);

            // Price text, button background and button text colour all follow the subclass's game.
            mPriceValue.setTextColor(getResources().getColor(Utils.getGameColorRes(getGame())));
            mButtonExtraGame.setBackgroundResource(Utils.getButtonBackground(getGame()));
            mButtonExtraGame.setTextColor(getResources().getColor(Utils.getTextColorRes(getGame())));
            mButtonExtraGame.setText(getString(Utils.getTextExtraGame(getGame(), false)));
            mButtonExtraGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra-game button asks the parent to switch to tab position 1.
                    getParent().setCurrentSelectedTab(1);
                }
            });
            // Passing false makes the header not selectable. It is added before setAdapter, which
            // older Android versions require for list headers.
            mListView.addHeaderView(header, null, false);
            mListView.setAdapter(mSubscriptionAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mListView through the injector's reset, so nothing may touch the list after the
        // view is destroyed.
        ButterKnife.reset(this);
    }

    public abstract GarrimexApp.Game getGame();

    public abstract BaseExpandableListAdapter<T, GVH, CVH> getSubscriptionAdapter();

    /**
     * Called twice per showData call. A result above zero counts as a win.
     */
    public abstract long countTotalPrice(T data);

    /**
     * Decides whether the extra-game container in the header is shown.
     */
    public abstract boolean showExtraButton(T data);

    public abstract String getLooseMessage();

    /**
     * Default loss title. It is passed through Html.fromHtml in showPriceSum.
     */
    public String getMainLooseMessage(T data) {
        return getString(R.string.check_title_sorry);
    }
}
