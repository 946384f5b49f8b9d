/*
 * Fills the win-table tab of a checked Kostky ticket through KostkySubscriptionAdapter and gives
 * the base class the ticket's total win. It never shows the extra button and supplies the Kostky
 * loss message.
 */
package cz.garrimex.loterie.fragment.kostky;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KostkySubscriptionAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.kostky.check.Data;
import cz.garrimex.loterie.model.kostky.check.Kostky_;
import cz.garrimex.loterie.model.kostky.check.Result;

public class KostkyCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, KostkySubscriptionAdapter.GroupViewHolder, KostkySubscriptionAdapter.ChildViewHolder> {

    public final static String TAG = KostkyCheckTableFragment.class.getSimpleName();


    @Override
    public BaseExpandableListAdapter<Data, KostkySubscriptionAdapter.GroupViewHolder, KostkySubscriptionAdapter.ChildViewHolder> getSubscriptionAdapter() {
        return new KostkySubscriptionAdapter(getActivity());
    }

    @Override
    public long countTotalPrice(Data data) {
        // Adds up, over every Kostky_ entry and each of its results, the tip's prize amount times
        // its stake; for example, results of 50×2 and 20×1 give 120, and no entries give 0.
        long prize = 0;
        for (Kostky_ kostky : data.getTicketCheckResults().getKostky()) {
            for (Result result : kostky.getResults()) {
                prize += result.getTip().getPrize().getAmount() * result.getTip().getStake();
            }
        }
        return prize;
    }

    @Override
    public boolean showExtraButton(Data data) {
        return false;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.kostky_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KOSTKY;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
