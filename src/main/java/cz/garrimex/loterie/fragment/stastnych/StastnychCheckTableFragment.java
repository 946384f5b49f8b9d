/*
 * Win-table tab for a Šťastných 10 check. countTotalPrice adds every win across all draws,
 * including Royal Game and Šance milion prizes. showExtraButton and getMainLooseMessage each
 * recompute that sum, and use it together with the material-prize (vecnepremie) list to set the
 * extra-game texts and pick the headline message.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.util.TypedValue;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.StastnychSubscriptionTableAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.fragment.SubscriptionCheckResultContentFragment;
import cz.garrimex.loterie.model.stastnych10.check.Data;
import cz.garrimex.loterie.model.stastnych10.check.Result;
import cz.garrimex.loterie.model.stastnych10.check.Result_;
import cz.garrimex.loterie.model.stastnych10.check.Sancemilion;
import cz.garrimex.loterie.model.stastnych10.check.Stastnych10;
import cz.garrimex.loterie.util.Utils;

public class StastnychCheckTableFragment extends SubscriptionCheckResultContentFragment<Data, StastnychSubscriptionTableAdapter.GroupViewHolder, StastnychSubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = StastnychCheckTableFragment.class.getSimpleName();


    @Override
    public BaseExpandableListAdapter<Data, StastnychSubscriptionTableAdapter.GroupViewHolder, StastnychSubscriptionTableAdapter.ChildViewHolder> getSubscriptionAdapter() {
        return new StastnychSubscriptionTableAdapter(getActivity());
    }

    @Override
    public long countTotalPrice(Data data) {
        // Sums in long, casting each amount. Example: a 10 main prize, a 0 Royal Game prize and a
        // 100 Šance prize give 110.
        long priceSum = 0;
        for (Stastnych10 stastnych10 : data.getTicketCheckResults().getStastnych10()) {
            for (Result result : stastnych10.getResults()) {
                priceSum += (long) result.getTip().getPrizes().getStastnych10().getAmount();
                priceSum += (long) result.getTip().getPrizes().getRoyalGame().getAmount();
            }
        }
        // Šance milion results are stored apart from the main results and use getPrize rather than
        // getPrizes.
        for (Sancemilion sance : data.getTicketCheckResults().getExtras().getSancemilion()) {
            for (Result_ result : sance.getResults()) {
                priceSum += (long) result.getTip().getPrize().getAmount();
            }
        }
        return priceSum;
    }

    @Override
    public boolean showExtraButton(Data data) {
        boolean showExtraButton = true;
        long priceSum = countTotalPrice(data);
        // The extra-game texts are set here as a side effect, and the method returns true only
        // when at least one material prize was drawn.
        if (data.getDrawnNumbers().getExtras().getVecnepremie().size() > 0) {
            mButtonExtraGame.setText(Utils.getTextExtraGame(getGame(), true));
            mTextExtraGame.setText(Utils.getSubTextExtraGame(getGame(), priceSum, true));
        } else {
            showExtraButton = false;
        }
        return showExtraButton;
    }

    @Override
    public String getMainLooseMessage(Data data) {
        String message;
        // Any positive sum counts as a win and uses the parent's message; with no win, a non-empty
        // material-prize list shrinks the title to 20dip and shows the special sorry text.
        boolean isWin = countTotalPrice(data) > 0;
        if(isWin) {
           message = super.getMainLooseMessage(data);
        } else {
            if (data.getDrawnNumbers().getExtras().getVecnepremie().size() > 0) {
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                message = getString(R.string.check_title_sorry_vecne_stastnych10);
            } else {
                message = super.getMainLooseMessage(data);
            }
        }
        return message;
    }

    @Override
    public String getLooseMessage() {
        return getString(R.string.stastnych_check_result_message_loose);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }
}
