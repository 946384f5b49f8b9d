/*
 * Shows the numbers of one Euromiliony draw: the Euromiliony numbers, the Eurosance numbers and
 * the Druhasance codes. showFragmentData receives fetched DrawnNumbers, picks the last index of
 * the Euromiliony list and passes it to showNumbers, which may also be reached with other indices.
 * showNumbers clears the three number containers and fills each section from the same index, so
 * the Euromiliony and Eurosance lists are read as parallel by position. Druhasance entries are
 * matched instead by the id of the chosen Euromiliony entry. The views bound in onCreateView must
 * be in place before any show method runs.
 */
package cz.garrimex.loterie.fragment.euromiliony;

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
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.model.euromiliony.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.euromiliony.drawn.Druhasance;
import cz.garrimex.loterie.model.euromiliony.drawn.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.drawn.Eurosance;
import cz.garrimex.loterie.model.euromiliony.drawn.Extras;
import cz.garrimex.loterie.util.DateUtils;

import java.util.List;

public class EuromilionyNumberResultFragment extends NumberResultFragment<DrawnNumbers> {
  public static final String TAG = EuromilionyNumberResultFragment.class.getSimpleName();
  @InjectView(R.id.result_first_draw_container) LinearLayout mFirstDrawContainer;
  @InjectView(R.id.result_second_draw_container) LinearLayout mSecondDrawContainer;
  @InjectView(R.id.result_eurosance_container) LinearLayout mEurosanceContainer;
  @InjectView(R.id.result_druha_sance_label) TextView mDruhaSanceLabel;
  @InjectView(R.id.result_druha_sance_divider) View mDruhaSanceDivider;
  @InjectView(R.id.result_druha_sance) TextView mDruhaSance;

  public static EuromilionyNumberResultFragment newInstance() {
    return new EuromilionyNumberResultFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_euro_numbers_result, container, false);
    ButterKnife.inject(this, v);
    return v;
  }

  @Override protected void showFragmentData(DrawnNumbers result) {
    // Uses the last index. With an empty Euromiliony list this is -1, which showNumbers passes on,
    // so the Euromiliony and Eurosance sections each call showErrorMessage and the Druhasance
    // section is skipped.
    showNumbers(result, result.getEuromiliony().size() - 1);
  }

  @Override protected GarrimexApp.Game getGame() {
    return GarrimexApp.Game.EUROMILIONY;
  }

  /**
   * Show euromiliony
   *
   * @param result drawn numbers result
   * @param draw index of the draw to show
   */
  private void showEuromiliony(DrawnNumbers result, int draw) {
    List<Euromiliony> euromilionyList = result.getEuromiliony();
    // Rejects negative and out-of-range indices. The date is converted from the stored pattern to
    // the day. month. year form before it is shown.
    if (draw >= 0 && euromilionyList.size() > draw) {
      Euromiliony euromiliony = euromilionyList.get(draw);
      mDate.setText(DateUtils.formatDate(euromiliony.getDrawDate(), "yyyy-MM-dd HH:mm:ss",
          "d. M. yyyy"));
      showNumbers(mFirstDrawContainer, euromiliony, Euromiliony.class, 1, 7, true);
      showNumbers(mSecondDrawContainer, euromiliony, Euromiliony.class, 2, 1, true);
    } else {
      showErrorMessage();
    }
  }

  private void showEurosance(DrawnNumbers result, int draw) {
    Extras extras = result.getExtras();
    List<Eurosance> eurosanceList = extras.getEurosance();
    // The Eurosance list is indexed with the same draw index as the Euromiliony list, so the two
    // lists must line up by position.
    if (draw >= 0 && eurosanceList.size() > draw) {
      Eurosance eurosance = eurosanceList.get(draw);
      showNumbers(mEurosanceContainer, eurosance, Eurosance.class, 5, false);
    } else {
      showErrorMessage();
    }
  }

  private void showDruhaSance(DrawnNumbers result, int euromilionyId) {
    List<Druhasance> druhasanceList = result.getExtras().getDruhasance();
    // An empty list hides the value, its label and its divider together. A non-empty list makes
    // all three visible again, because an earlier result may have hidden them.
    if (druhasanceList.isEmpty()) {
      mDruhaSance.setVisibility(View.GONE);
      mDruhaSanceLabel.setVisibility(View.GONE);
      mDruhaSanceDivider.setVisibility(View.GONE);
    } else {
      // Codes of matching entries are joined with ", " and the trailing separator is then cut off:
      // codes A and B give "A, B, " and then "A, B". If no entry matches, the views are still
      // shown, with empty text.
      String numbers = "";
      for (int i = 0; i < druhasanceList.size(); i++) {
        if (isDruhaSanceInCorrectDate(druhasanceList.get(i), euromilionyId)) {
          numbers = numbers.concat(druhasanceList.get(i).getKod() + ", ");
        }
      }
      if(numbers.length() > 0) {
        numbers = numbers.substring(0, numbers.length() - 2);
      }

      mDruhaSance.setVisibility(View.VISIBLE);
      mDruhaSanceLabel.setVisibility(View.VISIBLE);
      mDruhaSanceDivider.setVisibility(View.VISIBLE);
      mDruhaSance.setText(numbers);
    }
  }

  /**
   * Compares only the ids; no date is involved.
   */
  private boolean isDruhaSanceInCorrectDate(Druhasance druhasance, int euromilionyId) {
    return druhasance.getId() == euromilionyId;
  }

  @Override public void onResume() {
    super.onResume();
    // Reports the screen, using the class's simple name as its identifier, each time the fragment
    // resumes.
    pushScreenToDataLayer(TAG);
  }

  @Override protected void showNumbers(DrawnNumbers result, int draw) {
    // isAdded keeps the bound views from being touched while the fragment is not attached. A null
    // result is ignored, and the previous content stays on screen.
    if (isAdded() && result != null) {
      mFirstDrawContainer.removeAllViews();
      mSecondDrawContainer.removeAllViews();
      mEurosanceContainer.removeAllViews();
      showEuromiliony(result, draw);
      showEurosance(result, draw);
      // Repeats the range check from showEuromiliony, because here the id is read from the chosen
      // entry itself.
      if(draw >= 0 && result.getEuromiliony().size() > draw) {
        showDruhaSance(result, result.getEuromiliony().get(draw).getId());
      }
    }
  }
}
