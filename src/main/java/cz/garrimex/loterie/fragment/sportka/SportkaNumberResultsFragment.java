/*
 * Shows the drawn numbers of one Sportka draw and its extra games in a fragment whose views are
 * bound in onCreateView. showFragmentData, overridden from the parent, takes the loaded
 * DrawnNumbers, picks the newest draw index and hands it to showNumbers. showNumbers can also be
 * called with another index, and each call clears and refills the number containers. The two text
 * extras are joined into single strings by the private helpers.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.model.sportka.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.sportka.drawn.Sance;
import cz.garrimex.loterie.model.sportka.drawn.Sportka;
import cz.garrimex.loterie.model.sportka.drawn.Stokrat2Miliony;
import cz.garrimex.loterie.model.sportka.drawn.Vecnepremie;

import java.util.List;

public class SportkaNumberResultsFragment extends NumberResultFragment<DrawnNumbers> {

    public static final String TAG = SportkaNumberResultsFragment.class.getSimpleName();

    @InjectView(R.id.result_first_draw_container)
    LinearLayout mFirstDrawContainer;
    @InjectView(R.id.result_second_draw_container)
    LinearLayout mSecondDrawContainer;
    @InjectView(R.id.result_sance_container)
    LinearLayout mSanceContainer;
    @InjectView(R.id.result_premie_container)
    LinearLayout mPremieContainer;
    @InjectView(R.id.result_premie_text)
    TextView mPremieText;
    @InjectView(R.id.result_miliony_container)
    LinearLayout mMilionyContainer;
    @InjectView(R.id.result_miliony_text)
    TextView mMilionyText;

    public static SportkaNumberResultsFragment newInstance() {
        return new SportkaNumberResultsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sportka_numbers_result, null);
        ButterKnife.inject(this, v);

        // mButtonOrdered is inherited and may be null when the layout has no such button; when
        // present it starts selected.
        if (mButtonOrdered != null) {
            mButtonOrdered.setSelected(true);
        }

        return v;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        // Uses the last index of the Sportka list; an empty list yields -1, which the Sportka and
        // Sance guards in showNumbers skip.
        showNumbers(result, result.getSportka().size() - 1);
    }

    @Override
    public void showNumbers(DrawnNumbers result, int draw) {
        // isAdded keeps the method from touching views while the fragment is not attached to an
        // activity.
        if (isAdded() && result != null) {

            // Clearing first keeps a later call, for example one for another draw, from appending
            // to the previous numbers.
            mFirstDrawContainer.removeAllViews();
            mSecondDrawContainer.removeAllViews();
            mSanceContainer.removeAllViews();

            List<Sportka> sportkaList = result.getSportka();
            if (!sportkaList.isEmpty() && sportkaList.size() > draw) {
                Sportka sportka = sportkaList.get(draw);
                setDrawDate(mDate, sportka.getDrawDate());
                // The same Sportka entry feeds both containers; the calls differ only in the 1 or
                // 2 argument and the matching key string.
                showNumbers(mFirstDrawContainer, sportka, Sportka.class, 1, 6, true);
                showSpecialNumbers(mFirstDrawContainer, sportka, Sportka.class, "c1D");

                showNumbers(mSecondDrawContainer, sportka, Sportka.class, 2, 6, true);
                showSpecialNumbers(mSecondDrawContainer, sportka, Sportka.class, "c2D");
            }

            List<Sance> sanceList = result.getExtras().getSance();
            if (draw >= 0 && sanceList.size() > draw) {
                Sance sance = sanceList.get(draw);
                showNumbers(mSanceContainer, sance, Sance.class, 6, false);
            }

            List<Vecnepremie> vecnepremieList = result.getExtras().getVecnepremie();
            // Shown whenever the list is longer than draw; the text joins every entry of the list,
            // not only the one at draw.
            if (vecnepremieList.size() > draw) {
                mPremieContainer.setVisibility(View.VISIBLE);
                showVecnePremie(vecnepremieList);
            } else {
                mPremieContainer.setVisibility(View.GONE);
            }

            List<Stokrat2Miliony> stokrat2MilionyList = result.getExtras().getStokrat2Miliony();
            // Unlike the other extras this does not depend on draw: any entry at all shows the
            // whole list.
            if (stokrat2MilionyList.size() > 0) {
                mMilionyContainer.setVisibility(View.VISIBLE);
                showMiliony(stokrat2MilionyList);
            } else {
                mMilionyContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends each code with a ", " separator, then cuts the last two characters: codes A and B
     * give "A, B, " and then "A, B".
     */
    private void showVecnePremie(List<Vecnepremie> vecnepremieList) {
        String sVecnePremie = "";
        for (Vecnepremie vecnepremie : vecnepremieList) {
            sVecnePremie += vecnepremie.getKod() + ", ";
        }
        sVecnePremie = sVecnePremie.substring(0, sVecnePremie.length() - 2);
        mPremieText.setText(sVecnePremie);
    }

    /**
     * The ",\n" separator is also two characters, so the same cut removes it whole: X and Y give
     * "X,\nY,\n" then "X,\nY", one code per line.
     */
    private void showMiliony(List<Stokrat2Miliony> stokrat2MilionyList) {
        String sMiliony = "";
        for (Stokrat2Miliony stokrat2Miliony : stokrat2MilionyList) {
            sMiliony += stokrat2Miliony.getKod() + ",\n";
        }
        sMiliony = sMiliony.substring(0, sMiliony.length() - 2);
        mMilionyText.setText(sMiliony);
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

    @Override
    public void onResume() {
        // Reports the screen by TAG each time the fragment resumes, not only on first display.
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

}
