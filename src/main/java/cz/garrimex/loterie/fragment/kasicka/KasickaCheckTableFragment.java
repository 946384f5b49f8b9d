/*
 * Fills the win-table tab of a KASICKA check result. It gives the shared subscription view its
 * adapter and its lose message. It totals the prizes across every checked entry and never shows
 * the extra button.
 */
package cz.garrimex.loterie.fragment.kasicka;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KasickaSubscriptionAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.kasicka.check.Data;
import cz.garrimex.loterie.model.kasicka.check.Kasicka;
import cz.garrimex.loterie.model.kasicka.check.Result;

public class KasickaCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, KasickaSubscriptionAdapter.GroupViewHolder, KasickaSubscriptionAdapter.ChildViewHolder> {

    public static final String TAG = KasickaCheckTableFragment.class.getSimpleName();

    @Override
    public BaseExpandableListAdapter<Data, KasickaSubscriptionAdapter.GroupViewHolder, KasickaSubscriptionAdapter.ChildViewHolder> getSubscriptionAdapter() {
        // Returns a new adapter on every call.
        return new KasickaSubscriptionAdapter(getActivity());
    }

    @Override
    public long countTotalPrice(Data data) {
        // Adds the prize of every result of every checked entry into a long; prizes of 100 and 50
        // give 150, and no results give 0.
        long prize = 0;
        for (Kasicka kasicka : data.getTicketCheckResults().getKasicka()) {
            for (Result result : kasicka.getResults()) {
                prize += result.getTip().getPrize();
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
        return getString(R.string.kasicka_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
