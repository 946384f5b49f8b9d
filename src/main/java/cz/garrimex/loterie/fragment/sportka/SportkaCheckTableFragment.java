/*
 * Shows the Sportka winnings table for a checked ticket and decides the headline and the
 * extra-game button from the check data. The adapter built in getSubscriptionAdapter is kept in
 * mAdapter because countTotalPrice asks it for each draw's prize, so the adapter must exist before
 * any price is counted. showExtraButton and getMainLooseMessage both build on that total; the
 * headline keeps the parent's message whenever anything was won.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.util.TypedValue;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.SportkaSubscriptionTableAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.sportka.check.Data;
import cz.garrimex.loterie.model.sportka.check.Sance;
import cz.garrimex.loterie.model.sportka.check.Sportka;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class SportkaCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, SportkaSubscriptionTableAdapter.GroupViewHolder, SportkaSubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = SportkaCheckTableFragment.class.getSimpleName();

    SportkaSubscriptionTableAdapter mAdapter;

    @Override
    public BaseExpandableListAdapter<Data, SportkaSubscriptionTableAdapter.GroupViewHolder, SportkaSubscriptionTableAdapter.ChildViewHolder> getSubscriptionAdapter() {
        mAdapter = new SportkaSubscriptionTableAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public long countTotalPrice(Data data) {
        long priceSum = 0;

        List<Sportka> sportkaList = data.getTicketCheckResults().getSportka();
        List<Sance> sanceList = data.getTicketCheckResults().getExtras().getSance();
        // Draws and Sance results are paired by index. When the Sance list is shorter, a draw is
        // priced with null; for example, three draws and two Sance entries price the third draw
        // with no Sance.
        for (int i = 0; i < sportkaList.size(); i++) {
            Sance sance = null;
            if(sanceList.size() > i) {
                sance = sanceList.get(i);
            }
            priceSum += mAdapter.getPrizeForDraw(sportkaList.get(i), sance);
        }

        return priceSum;
    }

    @Override
    public boolean showExtraButton(Data data) {
        boolean hasExtra = false;

        long priceSum = countTotalPrice(data);
        // Vecnepremie data takes precedence, and Stokrat2Miliony is only checked when there is
        // none. With neither, the method returns false and leaves the texts unchanged.
        if(data.getDrawnNumbers().getExtras().getVecnepremie().size() > 0) {
            hasExtra = true;

            mButtonExtraGame.setText(Utils.getTextExtraGame(getGame(), true));
            mTextExtraGame.setText(Utils.getSubTextExtraGame(getGame(), priceSum, true));
        } else if(data.getDrawnNumbers().getExtras().getStokrat2Miliony().size() > 0) {
            hasExtra = true;

            mButtonExtraGame.setText(Utils.getTextExtraGame(getGame(), false));
            mTextExtraGame.setText(getString(Utils.getSubTextExtraGame(getGame(), priceSum, false)));
        }

        return hasExtra;
    }

    @Override
    public String getMainLooseMessage(Data data) {
        String mainLooseMessage;
        // Any winnings keep the parent's message. Only a zero total with extra-game data switches
        // to a game-specific text, with the title set to 20dp.
        if(countTotalPrice(data) > 0) {
            mainLooseMessage = super.getMainLooseMessage(data);
        } else if(data.getDrawnNumbers().getExtras().getVecnepremie().size() > 0 ) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mainLooseMessage = getString(R.string.check_title_sorry_vecne);
        } else if(data.getDrawnNumbers().getExtras().getStokrat2Miliony().size() > 0) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mainLooseMessage = getString(R.string.check_title_sorry_miliony);
        } else {
            mainLooseMessage = super.getMainLooseMessage(data);
        }

        return mainLooseMessage;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.sportka_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

}
