/*
 * Fills the table tab of the Keno check results with a KenoSubscriptionAdapter, and totals the
 * winnings by adding up every tip's prize. It never shows the extra button, gives a Keno-specific
 * message for a losing ticket, and reports itself under its class name on resume.
 */
package cz.garrimex.loterie.fragment.keno;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KenoSubscriptionAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.keno.check.Data;
import cz.garrimex.loterie.model.keno.check.Keno_;
import cz.garrimex.loterie.model.keno.check.Result;

/**
 * Fragment to show table logic.
 */
public class KenoCheckTableFragment extends SubscriptionCheckResultContentFragment<
        Data, KenoSubscriptionAdapter.GroupViewHolder, KenoSubscriptionAdapter.ChildViewHolder> {

    public static final String TAG = KenoCheckTableFragment.class.getSimpleName();

    @Override
    public BaseExpandableListAdapter<Data, KenoSubscriptionAdapter.GroupViewHolder,
            KenoSubscriptionAdapter.ChildViewHolder> getSubscriptionAdapter() {
        // A new adapter is built on every call.
        return new KenoSubscriptionAdapter(getActivity());
    }

    /**
     * Sums the prize of every tip across all groups into a long. With no groups or results the total is 0.
     */
    @Override
    public long countTotalPrice(Data data) {
        long prize = 0;
        // Each Keno_ group adds the prize amount of every result's tip. Two groups with prizes 20
        // and 0, and 100, give a total of 120.
        for(Keno_ group: data.getTicketCheckResults().getKeno()) {
            for(Result result: group.getResults()) {
                prize += result.getTip().getPrize().getAmount();
            }
        }
        return prize;
    }

    @Override
    public boolean showExtraButton(Data data) {
        // Always false, whatever the data holds.
        return false;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.keno_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KENO;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
