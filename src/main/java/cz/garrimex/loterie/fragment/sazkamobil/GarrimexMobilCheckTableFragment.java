/*
 * Fills the winnings-table tab of the Sazkamobil check results, using a
 * SazkamobilSubscriptionTableAdapter for the rows. The base SubscriptionCheckResultContentFragment
 * calls the overrides here: the adapter factory, the total prize sum, the losing message, and the
 * flag for the extra button.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.SazkamobilSubscriptionTableAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.sazkamobil.check.Data;
import cz.garrimex.loterie.model.sazkamobil.check.Result;
import cz.garrimex.loterie.model.sazkamobil.check.Sazkamobil;
import cz.garrimex.loterie.util.GarrimexLog;

public class GarrimexMobilCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, SazkamobilSubscriptionTableAdapter.GroupViewHolder, SazkamobilSubscriptionTableAdapter.ChildViewHolder> {


    @Override
    public BaseExpandableListAdapter<Data, SazkamobilSubscriptionTableAdapter.GroupViewHolder, SazkamobilSubscriptionTableAdapter.ChildViewHolder> getSubscriptionAdapter() {
        return new SazkamobilSubscriptionTableAdapter(getActivity());
    }

    /**
     * Adds both draw prizes of every tip in every checked ticket. For example, two rows winning 50
     * and 0 in draw 1 and 0 and 100 in draw 2 give 150. An empty result list gives 0, and a null
     * at any step of the getter chain throws.
     */
    @Override
    public long countTotalPrice(Data result) {
        long totalPrice = 0;

        for (Sazkamobil sazkamobil : result.getTicketCheckResults().getSazkamobil()) {
            for (Result row : sazkamobil.getResults()) {
                totalPrice += row.getTip().getPrizes().getDraw1().getAmount();
                totalPrice += row.getTip().getPrizes().getDraw2().getAmount();
            }
        }

        return totalPrice;
    }

    /**
     * Always false, so this game never gets the extra button.
     */
    @Override
    public boolean showExtraButton(Data result) {
        return false;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.saz_mobil_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }


    private void errorData() {
        GarrimexLog.e(TAG, "data error");
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
