/*
 * Shows the result tables for one Euromiliony draw: a ten-row Euromiliony table, the week title
 * with the draw date, the jackpot, a table of three further amounts, the Eurosance table and the
 * Druhasance table. showFragmentData receives DrawnNumbers and takes the first entry of the
 * Euromiliony and Eurosance lists, whereas EuromilionyNumberResultFragment takes the last. Each
 * table helper inflates an item layout without a parent, fills it and adds it to its bound
 * container. The views bound in onCreateView must exist before showFragmentData runs.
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
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.TableResultFragment;
import cz.garrimex.loterie.model.euromiliony.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.euromiliony.drawn.Druhasance;
import cz.garrimex.loterie.model.euromiliony.drawn.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.drawn.Eurosance;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;

import java.util.List;

public class EuromilionyTableResultsFragment extends TableResultFragment<DrawnNumbers> {
  public static final String TAG = EuromilionyTableResultsFragment.class.getSimpleName();
  @InjectView(R.id.result_week_title) TextView mWeekTitle;
  @InjectView(R.id.result_euro_table_container) LinearLayout mEuroTableContainer;
  @InjectView(R.id.result_euro_jackpot) TextView mJackpot;
  @InjectView(R.id.result_euro_suppose_table_container) LinearLayout mEuroSupposeTableContainer;
  @InjectView(R.id.result_euro_sance_table_container) LinearLayout mEuroSanceTableContainer;
  @InjectView(R.id.result_euro_druha_sance_label) TextView mEuroDruhaSanceLabel;
  @InjectView(R.id.result_euro_druha_sance_table_container)
  LinearLayout mEuroDruhaSanceTableContainer;

  public static EuromilionyTableResultsFragment newInstance() {
    return new EuromilionyTableResultsFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated without attaching to the container, since the fragment framework adds the returned
    // view itself. The injector then fills the annotated fields from this view.
    View v = inflater.inflate(R.layout.fragment_euromiliony_table_result, container, false);
    ButterKnife.inject(this, v);
    return v;
  }

  @Override protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
    // This container is cleared before the size check. An empty Euromiliony list therefore leaves
    // the table empty, while the week title, the jackpot text and the three-amount table keep what
    // they showed before.
    mEuroTableContainer.removeAllViews();
    List<Euromiliony> euromilionyList = result.getEuromiliony();
    if (euromilionyList.size() > 0) {
      Euromiliony euromiliony = euromilionyList.get(0);
      showEuromilionyTable(euromiliony);
      showJackpotTable(euromiliony);
      // The draw date is converted from the stored pattern to day. month. year and appended to the
      // title string after one space.
      String date = DateUtils.formatDate(euromiliony.getDrawDate(),
          "yyyy-MM-dd HH:mm:ss", "d. M. yyyy");
      mWeekTitle.setText(getText(R.string.res_table_winners_title) + " " + date);
      // jackpot1 goes through the currency formatter into this text view, while jackpot2 to
      // jackpot4 go into the separate table.
      mJackpot.setText(
          FormatUtils.getCurrencyValue(getActivity(), euromiliony.getJackpot1()));
    }
    List<Eurosance> eurosanceList = result.getExtras().getEurosance();
    // When there is no Eurosance entry the table is only cleared, so no table from an earlier
    // result remains.
    if (eurosanceList.size() > 0) {
      Eurosance eurosance = eurosanceList.get(0);
      showEurosanceTable(eurosance);
    } else {
      mEuroSanceTableContainer.removeAllViews();
    }
    List<Druhasance> druhasanceList = result.getExtras().getDruhasance();
    // With an empty list the label is hidden and the table container is cleared.
    if (!druhasanceList.isEmpty()) {
      showDruhasanceTable(druhasanceList);
      mEuroDruhaSanceLabel.setVisibility(View.VISIBLE);
    } else {
      mEuroDruhaSanceLabel.setVisibility(View.GONE);
      mEuroDruhaSanceTableContainer.removeAllViews();
    }
  }

  @Override protected GarrimexApp.Game getGame() {
    return GarrimexApp.Game.EUROMILIONY;
  }

  private void showEuromilionyTable(Euromiliony euromiliony) {
    // Inflating with a null parent and then adding to the container adds exactly one child per
    // call, which is why showFragmentData clears the container first.
    View v = getActivity().getLayoutInflater()
        .inflate(R.layout.item_euromiliony_result_table, null);
    // Rows 1 to 10 are filled in order, and each number matches the id names of its row. Adding a
    // row means adding both ids to the item layout and one more call here.
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_first,
        R.id.euro_result_first_count, 1);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_second,
        R.id.euro_result_second_count, 2);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_third,
        R.id.euro_result_third_count, 3);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_fourth,
        R.id.euro_result_fourth_count, 4);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_fifth,
        R.id.euro_result_fifth_count, 5);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_six,
        R.id.euro_result_six_count, 6);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_seventh,
        R.id.euro_result_seventh_count, 7);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_eighth,
        R.id.euro_result_eighth_count, 8);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_ninth,
        R.id.euro_result_ninth_count, 9);
    showTableRow(v, euromiliony, Euromiliony.class, R.id.euro_result_ten,
        R.id.euro_result_ten_count, 10);
    mEuroTableContainer.addView(v);
  }

  private void showJackpotTable(Euromiliony euromiliony) {
    // Unlike showEuromilionyTable, this helper clears its own container, so repeated calls replace
    // the table instead of stacking it.
    mEuroSupposeTableContainer.removeAllViews();
    View v = getActivity().getLayoutInflater()
        .inflate(R.layout.item_suppose_table_result, null);
    // Only jackpot2 to jackpot4 are shown here, in the rows whose ids are second to fourth.
    showValue(v, R.id.euro_result_second, euromiliony.getJackpot2());
    showValue(v, R.id.euro_result_third, euromiliony.getJackpot3());
    showValue(v, R.id.euro_result_fourth, euromiliony.getJackpot4());
    mEuroSupposeTableContainer.addView(v);
  }

  private void showEurosanceTable(Eurosance eurosance) {
    mEuroSanceTableContainer.removeAllViews();
    View v = getActivity().getLayoutInflater()
        .inflate(R.layout.item_eurosance_result_table, null);
    // Fills five rows the same way as the Euromiliony table, numbered 1 to 5.
    showTableRow(v, eurosance, Eurosance.class, R.id.euro_result_first,
        R.id.euro_result_first_count, 1);
    showTableRow(v, eurosance, Eurosance.class, R.id.euro_result_second,
        R.id.euro_result_second_count, 2);
    showTableRow(v, eurosance, Eurosance.class, R.id.euro_result_third,
        R.id.euro_result_third_count, 3);
    showTableRow(v, eurosance, Eurosance.class, R.id.euro_result_fourth,
        R.id.euro_result_fourth_count, 4);
    showTableRow(v, eurosance, Eurosance.class, R.id.euro_result_fifth,
        R.id.euro_result_fifth_count, 5);
    mEuroSanceTableContainer.addView(v);
  }

  private void showDruhasanceTable(List<Druhasance> druhaSanceList) {
    // Clears its own container first, like the other helpers that own one.
    mEuroDruhaSanceTableContainer.removeAllViews();
    View v = getActivity().getLayoutInflater()
        .inflate(R.layout.item_druhasance_result_table, null);

    TextView first = ButterKnife.findById(v, R.id.euro_result_first);
    TextView firstLabel = ButterKnife.findById(v, R.id.euro_result_first_label);
    TextView second = ButterKnife.findById(v, R.id.euro_result_second);
    TextView secondLabel = ButterKnife.findById(v, R.id.euro_result_second_label);
    TextView third = ButterKnife.findById(v, R.id.euro_result_third);
    TextView thirdLabel = ButterKnife.findById(v, R.id.euro_result_third_label);
    TextView fourth = ButterKnife.findById(v, R.id.euro_result_fourth);
    TextView fourthLabel = ButterKnife.findById(v, R.id.euro_result_fourth_label);
    TextView fifth = ButterKnife.findById(v, R.id.euro_result_fifth);
    TextView fifthLabel = ButterKnife.findById(v, R.id.euro_result_fifth_label);

    // Entries 0 to 4 are read by position, so the list must hold at least five entries; any
    // entries after the fifth are not shown. Each code goes to a label, and its vyhra value,
    // converted with String.valueOf, goes to the text view beside it.
    firstLabel.setText(druhaSanceList.get(0).getKod());
    first.setText(String.valueOf(druhaSanceList.get(0).getVyhra()));
    secondLabel.setText(druhaSanceList.get(1).getKod());
    second.setText(String.valueOf(druhaSanceList.get(1).getVyhra()));
    thirdLabel.setText(druhaSanceList.get(2).getKod());
    third.setText(String.valueOf(druhaSanceList.get(2).getVyhra()));
    fourthLabel.setText(druhaSanceList.get(3).getKod());
    fourth.setText(String.valueOf(druhaSanceList.get(3).getVyhra()));
    fifthLabel.setText(druhaSanceList.get(4).getKod());
    fifth.setText(String.valueOf(druhaSanceList.get(4).getVyhra()));

    mEuroDruhaSanceTableContainer.addView(v);
  }

  @Override public void onResume() {
    super.onResume();
    // Reports the screen, using the class's simple name as its identifier, each time the fragment
    // resumes.
    pushScreenToDataLayer(TAG);
  }
}
