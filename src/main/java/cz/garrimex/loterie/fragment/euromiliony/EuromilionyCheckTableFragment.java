/*
 * Shows the win table of a checked Euromiliony subscription and adds up its prizes.
 * getSubscriptionAdapter creates the adapter and keeps it in mAdapter, and countTotalPrice asks
 * that adapter for each result's prize. The adapter therefore has to be requested before a total
 * is counted.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.EuromilionySubscriptionTableAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.euromiliony.check.Data;
import cz.garrimex.loterie.model.euromiliony.check.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.check.Eurosance;

import java.util.List;

public class EuromilionyCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, EuromilionySubscriptionTableAdapter.GroupViewHolder, EuromilionySubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = EuromilionyCheckTableFragment.class.getSimpleName();
    /**
     * Set only by getSubscriptionAdapter and null until that runs.
     */
    private EuromilionySubscriptionTableAdapter mAdapter;

    @Override
    public BaseExpandableListAdapter<Data, EuromilionySubscriptionTableAdapter.GroupViewHolder, EuromilionySubscriptionTableAdapter.ChildViewHolder> getSubscriptionAdapter() {
        mAdapter = new EuromilionySubscriptionTableAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public long countTotalPrice(Data data) {
        // Each result is paired with the Eurosance entry at the same index, or with null once the
        // Eurosance list runs out. With three results and one Eurosance entry, the first result is
        // priced with it and the other two without.
        long priceSum = 0;
        List<Euromiliony> euromilionyList = data.getTicketCheckResults().getEuromiliony();
        for (int i = 0; i < euromilionyList.size(); i++) {
            Euromiliony euromiliony = euromilionyList.get(i);
            Eurosance eurosance = null;
            if (data.getTicketCheckResults().getExtras().getEurosance().size() > i) {
                eurosance = data.getTicketCheckResults().getExtras().getEurosance().get(i);
            }
            priceSum += mAdapter.getPrizeForEuromiliony(euromiliony, eurosance);
        }
        return priceSum;
    }

    @Override
    public boolean showExtraButton(Data data) {
        // True when the drawn numbers include at least one Druha sance entry.
        return data.getDrawnNumbers().getExtras().getDruhasance().size() > 0;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.euro_jackpot_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROMILIONY;
    }
}
