/*
 * Shows the drawn numbers of one Sazkamobil draw, split into a first and a second row.
 * showFragmentData picks the last entry of the returned list. showNumbers with an index redraws
 * the date and both rows for any chosen entry, clearing the old ball views first. Each row is
 * drawn by the inherited showNumbers helper, passing draw 1 or 2 and a count of 5.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.model.sazkamobil.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.sazkamobil.drawn.Sazkamobil;

import java.util.List;

public class GarrimexMobilNumberResultsFragment extends NumberResultFragment<DrawnNumbers> {


    @InjectView(R.id.result_first_draw_container)
    LinearLayout mFirstDrawContainer;

    @InjectView(R.id.result_second_draw_container)
    LinearLayout mSecondDrawContainer;


    public static GarrimexMobilNumberResultsFragment newInstance() {
        GarrimexMobilNumberResultsFragment f = new GarrimexMobilNumberResultsFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sazkamobil_numbers_result, null);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        // The index is size - 1, the last entry. An empty list gives -1, which the range check in
        // showNumbers rejects, so the view stays unchanged.
        showNumbers(result, result.getSazkamobil().size() - 1);
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }

    @Override
    protected void showNumbers(DrawnNumbers result, int draw) {
        // Returns early when the fragment is detached, since resources and views need an attached
        // fragment, or when no result has arrived.
        if (!isAdded() || result == null) {
            return;
        }

        List<Sazkamobil> sazkamobilList = result.getSazkamobil();
        // Rejects negative indexes and indexes past the end of the list.
        if (draw >= 0 && sazkamobilList.size() > draw) {
            Sazkamobil sazkamobilDrawnNumbers = result.getSazkamobil().get(draw);

            setDrawDate(mDate, sazkamobilDrawnNumbers.getDrawDate());

            // The containers are cleared before refilling, so switching draws does not stack balls
            // from the previous draw.
            mFirstDrawContainer.removeAllViews();
            mSecondDrawContainer.removeAllViews();

            showNumbers(mFirstDrawContainer, sazkamobilDrawnNumbers, Sazkamobil.class, 1, 5, false);
            showNumbers(mSecondDrawContainer, sazkamobilDrawnNumbers, Sazkamobil.class, 2, 5, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
