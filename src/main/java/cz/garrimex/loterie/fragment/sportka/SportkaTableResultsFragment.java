/*
 * Shows the prize tables of the first Sportka draw in the loaded DrawnNumbers, plus its Sance,
 * Stokrat2Miliony and Vecnepremie extras. onCreateView inflates the layout and binds the views.
 * showFragmentData, overridden from the parent, fills each section from the first entry of its
 * list. Each private show method clears its container before adding freshly inflated views, so
 * refilling replaces old content. The Stokrat2Miliony and Vecnepremie sections are hidden when
 * their list is null or empty.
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
import cz.garrimex.loterie.fragment.TableResultFragment;
import cz.garrimex.loterie.model.sportka.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.sportka.drawn.Sance;
import cz.garrimex.loterie.model.sportka.drawn.Sportka;
import cz.garrimex.loterie.model.sportka.drawn.Stokrat2Miliony;
import cz.garrimex.loterie.model.sportka.drawn.Vecnepremie;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;

import java.util.List;

public class SportkaTableResultsFragment extends TableResultFragment<DrawnNumbers> {

    public static final String TAG = SportkaTableResultsFragment.class.getSimpleName();

    @InjectView(R.id.result_week_title)
    TextView mWeekTitle;
    @InjectView(R.id.result_sportka_table_container)
    LinearLayout mSportkaTableContainer;
    @InjectView(R.id.result_sportka_sance_table_container)
    LinearLayout mSanceTableContainer;
    @InjectView(R.id.result_sportka_jackpot_sance)
    TextView mJackpotSance;
    @InjectView(R.id.result_sportka_stokrat2_container)
    LinearLayout mStokrat2Container;
    @InjectView(R.id.result_sportka_stokrat2_table_container)
    LinearLayout mStokrat2TableContainer;
    @InjectView(R.id.result_sportka_vecne_container)
    LinearLayout mVecneContainer;
    @InjectView(R.id.result_sportka_vecne_table_container)
    LinearLayout mVecneTableContainer;
    @InjectView(R.id.result_sportka_superjackpot)
    TextView mSportkaSuperjackpot;
    @InjectView(R.id.result_sportka_expected_jackpot_container)
    LinearLayout mExpectedJackpotContainer;

    public static SportkaTableResultsFragment newInstance() {
        return new SportkaTableResultsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the inflater applies none of the root element's layout
        // attributes; the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_sportka_table_result, null);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        // Only the entry at index 0 is used, and an empty list leaves the title, superjackpot and
        // both tables as they were.
        List<Sportka> sportkaList = result.getSportka();
        if (sportkaList.size() > 0) {
            Sportka sportka = sportkaList.get(0);
            // The draw date must match the first pattern; the output pattern drops the time and
            // the zero padding of day and month.
            String date = DateUtils.formatDate(sportka.getDrawDate(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy");
            // getText returns a CharSequence that string concatenation turns into plain text, so
            // any styling in the resource is lost.
            mWeekTitle.setText(getText(R.string.res_table_winners_title) + " " + date);
            mSportkaSuperjackpot.setText(FormatUtils.getCurrencyValue(getActivity(), sportka.getSuperjackpot()));
            showSportkaTable(sportka);
            showExpectedJackpot(sportka);
        }

        List<Sance> sanceList = result.getExtras().getSance();
        // With no Sance entry, the Sance jackpot text and table keep their previous content.
        if (sanceList.size() > 0) {
            Sance sance = sanceList.get(0);
            mJackpotSance.setText(FormatUtils.getCurrencyValue(getActivity(), sance.getJackpot()));
            showSanceTable(sance);
        }

        List<Stokrat2Miliony> stokrat2MilionyList = result.getExtras().getStokrat2Miliony();
        // Null and empty lists both hide the whole section rather than showing an empty table.
        if (stokrat2MilionyList != null && stokrat2MilionyList.size() > 0) {
            mStokrat2Container.setVisibility(View.VISIBLE);
            showStokrat2Table(stokrat2MilionyList);
        } else {
            mStokrat2Container.setVisibility(View.GONE);
        }

        List<Vecnepremie> vecnepremieList = result.getExtras().getVecnepremie();
        if (vecnepremieList != null && vecnepremieList.size() > 0) {
            mVecneContainer.setVisibility(View.VISIBLE);
            showVecneTable(vecnepremieList);
        } else {
            mVecneContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

    /**
     * One table view holds six rows; each call pairs a label id and a count id with the row index
     * 1 to 6. Clearing first keeps a reload from stacking a second table.
     */
    private void showSanceTable(Sance sance) {
        mSanceTableContainer.removeAllViews();
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_sance_result_table, null);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_1, R.id.sportka_result_sance_count_1, 1);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_2, R.id.sportka_result_sance_count_2, 2);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_3, R.id.sportka_result_sance_count_3, 3);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_4, R.id.sportka_result_sance_count_4, 4);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_5, R.id.sportka_result_sance_count_5, 5);
        showTableRow(v, sance, Sance.class, R.id.sportka_result_sance_6, R.id.sportka_result_sance_count_6, 6);
        mSanceTableContainer.addView(v);
    }

    private void showStokrat2Table(List<Stokrat2Miliony> miliony) {
        mStokrat2TableContainer.removeAllViews();
        for (Stokrat2Miliony stokrat2Miliony : miliony) {
            // A fresh view per entry. LayoutParams are set in code because inflating with a null
            // root drops those from the XML, giving full width and a margin_m gap below each row.
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_stokrat2, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.margin_m);
            params.setMargins(0, 0, 0, margin);
            v.setLayoutParams(params);
            TextView text = (TextView) v.findViewById(R.id.item_stokrat2_text);
            // Only the code is set for each Stokrat2Miliony entry; the row's value view keeps what
            // the layout gives it.
            text.setText(stokrat2Miliony.getKod());
            mStokrat2TableContainer.addView(v);
        }
    }

    /**
     * Reuses the item_stokrat2 row layout, here filling both its text view and its value view with
     * each entry's code and getVyhra result.
     */
    private void showVecneTable(List<Vecnepremie> vecnepremieList) {
        mVecneTableContainer.removeAllViews();
        for (Vecnepremie vecnepremie : vecnepremieList) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_stokrat2, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.margin_m);
            params.setMargins(0, 0, 0, margin);
            v.setLayoutParams(params);
            TextView textKod = (TextView) v.findViewById(R.id.item_stokrat2_text);
            TextView textValue = (TextView) v.findViewById(R.id.item_stokrat2_value);
            textKod.setText(vecnepremie.getKod());
            textValue.setText(vecnepremie.getVyhra());
            mVecneTableContainer.addView(v);
        }
    }

    /**
     * Fills one inflated view with four jackpot values. The getter digits run opposite to the id
     * digits: getJackpot21 fills sportka_1_order_2_draw and getJackpot12 fills
     * sportka_2_order_1_draw.
     */
    private void showExpectedJackpot(Sportka sportka) {
        mExpectedJackpotContainer.removeAllViews();
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_sportka_expected_jackpot, null);
        showValue(v, R.id.sportka_1_order_1_draw, sportka.getJackpot11());
        showValue(v, R.id.sportka_1_order_2_draw, sportka.getJackpot21());
        showValue(v, R.id.sportka_2_order_1_draw, sportka.getJackpot12());
        showValue(v, R.id.sportka_2_order_2_draw, sportka.getJackpot22());
        mExpectedJackpotContainer.addView(v);
    }

    /**
     * Fills twelve rows of one table view: two rows keyed "b", then ten more. In those ten, the
     * first number matches the leading digit of the id, 1 or 2, and the second matches the tier
     * word, first=1 through fifth=5; for example, sportka_result_2_third takes 2 and 3.
     */
    private void showSportkaTable(Sportka sportka) {
        mSportkaTableContainer.removeAllViews();
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_sportka_result_table, null);

        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_bonus, R.id.sportka_result_1_bonus_count, 1, "b");
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_bonus, R.id.sportka_result_2_bonus_count, 2, "b");
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_first, R.id.sportka_result_1_first_count, 1, 1);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_first, R.id.sportka_result_2_first_count, 2, 1);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_second, R.id.sportka_result_1_second_count, 1, 2);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_second, R.id.sportka_result_2_second_count, 2, 2);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_third, R.id.sportka_result_1_third_count, 1, 3);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_third, R.id.sportka_result_2_third_count, 2, 3);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_fourth, R.id.sportka_result_1_fourth_count, 1, 4);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_fourth, R.id.sportka_result_2_fourth_count, 2, 4);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_1_fifth, R.id.sportka_result_1_fifth_count, 1, 5);
        showTableRow(v, sportka, Sportka.class, R.id.sportka_result_2_fifth, R.id.sportka_result_2_fifth_count, 2, 5);

        mSportkaTableContainer.addView(v);
    }

    @Override
    public void onResume() {
        // Reports this screen by TAG on every resume.
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
