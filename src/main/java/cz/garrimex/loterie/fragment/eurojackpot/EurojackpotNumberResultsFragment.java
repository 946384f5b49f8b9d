/*
 * Shows the drawn Eurojackpot numbers for one draw. The main numbers go into two containers, the
 * Extra6 number into a third, and all PlusMega codes are joined into one line. The fields are
 * bound in onCreateView, so showNumbers only draws when the fragment is added. By default the
 * newest draw is shown, which is the last entry of the list.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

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
import cz.garrimex.loterie.model.eurojackpot.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot;
import cz.garrimex.loterie.model.eurojackpot.drawn.Extra6;
import cz.garrimex.loterie.model.eurojackpot.drawn.PlusMega;

import java.util.List;

public class EurojackpotNumberResultsFragment extends NumberResultFragment<DrawnNumbers> {

    @InjectView(R.id.result_first_draw_container)
    LinearLayout mFirstDrawContainer;
    @InjectView(R.id.result_second_draw_container)
    LinearLayout mSecondDrawContainer;
    @InjectView(R.id.result_extra_number_draw_container)
    LinearLayout mExtraNumberDrawContainer;
    @InjectView(R.id.plus_mega_container)
    LinearLayout mPlusMegaContainer;
    @InjectView(R.id.plus_mega_text)
    TextView mPlusMegaText;

    public static EurojackpotNumberResultsFragment newInstance() {
        return new EurojackpotNumberResultsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root parameters are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.fragment_eurojackpot_numbers_result, null);
        ButterKnife.inject(this, v);
        // select the ordered button by default
        if (mButtonOrdered != null) {
            mButtonOrdered.setSelected(true);
        }
        return v;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        // Picks the last draw. An empty list gives -1, which showNumbers ignores.
        showNumbers(result, result.getEurojackpot().size() - 1);
    }

    @Override
    protected void showNumbers(DrawnNumbers result, int draw) {
        // A negative draw index or a detached fragment leaves the views as they were.
        if (isAdded() && result != null && draw >= 0) {
            // The containers are cleared before drawing so that switching draws does not stack the
            // numbers.
            mFirstDrawContainer.removeAllViews();
            mSecondDrawContainer.removeAllViews();
            mExtraNumberDrawContainer.removeAllViews();
            List<Eurojackpot> eurojackpotList = result.getEurojackpot();
            // The draw date and the main numbers are only set when this list has the requested
            // index. The Extra6 list is checked on its own below.
            if (eurojackpotList.size() > draw) {
                Eurojackpot eurojackpot = eurojackpotList.get(draw);

                setDrawDate(mDate, eurojackpot.getDrawDate());

                showNumbers(mFirstDrawContainer, eurojackpot, Eurojackpot.class, 1, 5, true);
                showNumbers(mSecondDrawContainer, eurojackpot, Eurojackpot.class, 2, 2, true);
            }

            List<Extra6> extra6List = result.getExtras().getExtra6();
            if (extra6List.size() > draw) {
                Extra6 extra6 = extra6List.get(draw);
                showNumbers(mExtraNumberDrawContainer, extra6, Extra6.class, 6, false);
            }

            // PlusMega codes come from the whole list, not from the selected draw index.
            List<PlusMega> plusMegaList = result.getExtras().getPlusMega();
            if (plusMegaList.size() > 0) {
                showPlusMega(plusMegaList);
                mPlusMegaContainer.setVisibility(View.VISIBLE);
            } else {
                mPlusMegaContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds "code, code, " and then cuts the trailing two characters. For example, two codes X
     * and Y give "X, Y". This is only called with a non-empty list, so the cut always removes the
     * final separator.
     */
    private void showPlusMega(List<PlusMega> plusMegaList) {
        String sPlusMega = "";
        for (PlusMega plusMega : plusMegaList) {
            sPlusMega += plusMega.getKod() + ", ";
        }
        sPlusMega = sPlusMega.substring(0, sPlusMega.length() - 2);
        mPlusMegaText.setText(sPlusMega);
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROJACKPOT;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
