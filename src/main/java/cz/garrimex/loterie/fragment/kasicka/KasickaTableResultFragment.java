/*
 * Renders the Kasicka prize tables. showFragmentData clears both containers, then updateResult
 * inflates five rows for the single-type bets and six for the combination bets from the result's
 * prize table. Each row is inflated on its own, filled from the shared Kasicka_ data by a row
 * index and appended to its container, so row order follows loop order.
 */
package cz.garrimex.loterie.fragment.kasicka;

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
import cz.garrimex.loterie.model.kasicka.drawn.Data;
import cz.garrimex.loterie.model.kasicka.drawn.Kasicka_;
import cz.garrimex.loterie.model.kasicka.drawn.PrizeTable;
import cz.garrimex.loterie.util.FormatUtils;

public class KasickaTableResultFragment extends TableResultFragment<Data> {
    @InjectView(R.id.result_table_container)
    LinearLayout mTableContainer;
    @InjectView(R.id.result_combi_table_container)
    LinearLayout mCombiTableContainer;

    public KasickaTableResultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kasicka_table_result, null);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    protected void showFragmentData(Data result) throws ShowDataException {
        // Clearing first stops a repeated call from stacking a second copy of every row.
        mTableContainer.removeAllViews();
        mCombiTableContainer.removeAllViews();
        updateResult(result.getPrizeTable());
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }

    public void updateResult(PrizeTable prizeTable) {
        // A null table leaves both containers empty.
        if (prizeTable != null) {
            for (int i = 0; i < 5; i++) {
                showBetOnNumbersTable(prizeTable.getKasicka(), i);
            }
            for (int i = 0; i < 6; i++) {
                showCombiBetTable(prizeTable.getKasicka(), i);
            }
        }
    }

    /**
     * The row index counts down through the prize lists: index 0 reads element 5 and index 4 reads
     * element 1, so element 0 is never shown and each type list needs at least six entries. Each
     * value is multiplied by 20 before formatting, e.g. a stored 3 shows as 60 in currency.
     */
    private void showBetOnNumbersTable(Kasicka_ kasicka, int index) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_kasicka_result_table, null);
        TextView mGuessedLabel = ButterKnife.findById(v, R.id.kasicka_guessed_label);
        TextView mBetOn5 = ButterKnife.findById(v, R.id.kasicka_bet_on_5);
        TextView mBetOn4 = ButterKnife.findById(v, R.id.kasicka_bet_on_4);
        TextView mBetOn3 = ButterKnife.findById(v, R.id.kasicka_bet_on_3);

        // The label array is read in row order and needs at least five items.
        String[] guessedLabelsArray = getResources().getStringArray(R.array.kasicka_guessed);
        mGuessedLabel.setText(guessedLabelsArray[index]);
        mBetOn5.setText(FormatUtils.getCurrencyValue(getActivity(), kasicka.getType5().get(5 - index) * 20));
        mBetOn4.setText(FormatUtils.getCurrencyValue(getActivity(), kasicka.getType4().get(5 - index) * 20));
        mBetOn3.setText(FormatUtils.getCurrencyValue(getActivity(), kasicka.getType3().get(5 - index) * 20));

        mTableContainer.addView(v);
    }

    /**
     * Reverses the index for labels and data: index 0 uses label 5, the guessed suffix 6 and
     * element 6 of each C list, while index 5 uses label 0, suffix 1 and element 1. Each C list
     * therefore needs at least seven entries and the label array at least six.
     */
    private void showCombiBetTable(Kasicka_ kasicka, int index) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_kasicka_result_table_win, null);
        TextView mBetNumbers = ButterKnife.findById(v, R.id.kasicka_bet_numbers);
        TextView mGuessed = ButterKnife.findById(v, R.id.kasicka_guessed);
        TextView mResult5 = ButterKnife.findById(v, R.id.kasicka_result_5);
        TextView mResult4 = ButterKnife.findById(v, R.id.kasicka_result_4);
        TextView mResult3 = ButterKnife.findById(v, R.id.kasicka_result_3);
        TextView mResult2 = ButterKnife.findById(v, R.id.kasicka_result_2);
        TextView mResult1 = ButterKnife.findById(v, R.id.kasicka_result_1);

        String[] combiBetLabelsArray = getResources().getStringArray(R.array.kasicka_bet_combi_labels);
        mBetNumbers.setText(combiBetLabelsArray[5 - index]);
        mGuessed.setText(getString(R.string.kasicka_guessed_combi) + " " + (6 - index));
        // Counts are shown with thousands formatting and a trailing x.
        mResult1.setText(FormatUtils.formatThousandsInNumber(kasicka.getTypeCombi().getC1().get(6 - index)) + "x");
        mResult2.setText(FormatUtils.formatThousandsInNumber(kasicka.getTypeCombi().getC2().get(6 - index)) + "x");
        mResult3.setText(FormatUtils.formatThousandsInNumber(kasicka.getTypeCombi().getC3().get(6 - index)) + "x");
        mResult4.setText(FormatUtils.formatThousandsInNumber(kasicka.getTypeCombi().getC4().get(6 - index)) + "x");
        mResult5.setText(FormatUtils.formatThousandsInNumber(kasicka.getTypeCombi().getC5().get(6 - index)) + "x");

        mCombiTableContainer.addView(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
