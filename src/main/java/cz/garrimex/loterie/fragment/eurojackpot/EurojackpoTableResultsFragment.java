/*
 * Shows the latest Eurojackpot draw as prize tables: a main table of twelve tiers with a country
 * column, an Extra6 table, and a list of PlusMega codes. showFragmentData, an override of the base
 * fragment, receives a DrawnNumbers result and uses only the first Eurojackpot and first Extra6
 * entries. Each table is built by inflating an item layout, filling its text views and adding it
 * to an injected container. The PlusMega wrapper is hidden when there are no codes. The first
 * Eurojackpot entry is kept so that setUserVisibleHint can show a no-results dialog later when the
 * tab becomes visible and the twelfth-tier count is zero.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import cz.garrimex.loterie.model.eurojackpot.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot;
import cz.garrimex.loterie.model.eurojackpot.drawn.Extra6;
import cz.garrimex.loterie.model.eurojackpot.drawn.PlusMega;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;

import java.util.List;

public class EurojackpoTableResultsFragment extends TableResultFragment<DrawnNumbers> {

    /**
     * Passed to pushScreenToDataLayer in onResume as the screen name.
     */
    public static final String TAG = EurojackpoTableResultsFragment.class.getSimpleName();

    @InjectView(R.id.result_week_title) TextView 	mWeekTitle;
    @InjectView(R.id.result_euro_jackpot_table_container) LinearLayout mEuroTableContainer;
    @InjectView(R.id.result_euro_jackpot) TextView mEuroJackpot;
    @InjectView(R.id.result_euro_jackpot_extra_6_container) LinearLayout mEurojackpotExtra6Container;
    @InjectView(R.id.result_euro_jackpot_plus_mega_wrapper) LinearLayout mEurojackpotPlusMegaWrapper;
    @InjectView(R.id.result_euro_jackpot_plus_mega_table_container) LinearLayout mEurojackpotPlusMegaTableContainer;
    @InjectView(R.id.result_euro_jackpot_extra_6) TextView mEuroJackpotExtra6;
    @InjectView(R.id.lyt_jackpot) LinearLayout mLytJackpot;

    /**
     * Null until showFragmentData finds at least one Eurojackpot entry; setUserVisibleHint checks
     * for null before reading it.
     */
    private Eurojackpot mEurojackpot;

    /**
     * Indicate if fragment is visible
     */
    private boolean mIsVisibleToUser = false;

    public static EurojackpoTableResultsFragment newInstance(){
        return new EurojackpoTableResultsFragment();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without a parent; the fragment's container attaches the returned
		// view itself.
		View  v = inflater.inflate(R.layout.fragment_eurojackpot_table_result, null);
        // Fills the @InjectView fields through the generated injector. Every later method reads
        // these fields, so this must happen before any data is shown.
        ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

    @Override
	protected void showFragmentData(DrawnNumbers result) throws ShowDataException
    {
        // showEurojackpotTable only adds views, so clearing first keeps tables from piling up when
        // data is shown again. With an empty Eurojackpot list, the container stays empty while the
        // title and jackpot texts keep their earlier values.
        mEuroTableContainer.removeAllViews();
        mLytJackpot.setVisibility(View.VISIBLE);

        List<Eurojackpot> eurojackpotList = result.getEurojackpot();
        if(eurojackpotList.size() > 0){
            Eurojackpot eurojackpot = eurojackpotList.get(0);
            mEurojackpot = eurojackpot;

            // This covers the case where the tab is already visible when data arrives; otherwise
            // setUserVisibleHint shows the dialog once the tab becomes visible.
            if(mIsVisibleToUser && mEurojackpot.getPv12() == 0) {
                showNoResultsDialog();
            }

            // Converts the draw date from the year-month-day time pattern to day, month and year,
            // with no leading zeros on day or month.
            String date = DateUtils.formatDate(eurojackpot.getDrawDate(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy");

            // The title is the winners-title string, then a space, then the reformatted date.
            mWeekTitle.setText(getText(R.string.res_table_winners_title) + " " + date);
            mEuroJackpot.setText(FormatUtils.getCurrencyValue(getActivity(), eurojackpot.getJackpot1()));

            showEurojackpotTable(eurojackpot);
        }

        // Only the first Extra6 entry is shown. With an empty list, the Extra6 container is
        // cleared.
        List<Extra6> extra6List = result.getExtras().getExtra6();
        if(extra6List.size() > 0){
            Extra6 extra6 = extra6List.get(0);
            showExtraNumberTable(extra6);
        }else{
            mEurojackpotExtra6Container.removeAllViews();
        }

        List<PlusMega> plusMegaList = result.getExtras().getPlusMega();
        // When the list is empty, the wrapper is only hidden; earlier PlusMega rows stay in their
        // container but are not seen.
        if(plusMegaList.size() > 0){
            mEurojackpotPlusMegaWrapper.setVisibility(View.VISIBLE);
            showPlusMegaTable(plusMegaList);
        }else{
            mEurojackpotPlusMegaWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Shows dialog if there are no results for wanted draw
     */
    private void showNoResultsDialog() {
        // A new dialog is built on each call, so each trigger shows its own. The single button's
        // listener does nothing, so tapping it only closes the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.dialog_no_results_title);
        dialogBuilder.setMessage(R.string.dialog_no_results_text);
        dialogBuilder.setPositiveButton(R.string.dialog_no_results_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // nothing to do
            }
        });
        dialogBuilder.create().show();
    }

    @Override
	protected GarrimexApp.Game getGame() {
		return GarrimexApp.Game.EUROJACKPOT;
	}

	/**
	 * Inflates a fresh table on each call. Each showTableRow call gets the view ids for one row's
	 * amount and count, plus the tier number from 1 to 12; how the row is filled is decided by the
	 * inherited method.
	 */
	private void showEurojackpotTable(Eurojackpot eurojackpot){
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_eurojackpot_result_table, null);

        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_first, R.id.euro_result_first_count, 1);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_second, R.id.euro_result_second_count, 2);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_third, R.id.euro_result_third_count, 3);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_fourth, R.id.euro_result_fourth_count, 4);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_fifth, R.id.euro_result_fifth_count, 5);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_six, R.id.euro_result_six_count, 6);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_seventh, R.id.euro_result_seventh_count, 7);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_eighth, R.id.euro_result_eighth_count, 8);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_ninth, R.id.euro_result_ninth_count, 9);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_ten, R.id.euro_result_ten_count, 10);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_eleven, R.id.euro_result_eleven_count, 11);
        showTableRow(v, eurojackpot, Eurojackpot.class, R.id.euro_result_twelve, R.id.euro_result_twelve_count, 12);

        showCountries(v, eurojackpot);

        // The table is attached only after all twelve rows and the country column are filled.
        mEuroTableContainer.addView(v);
	}

    /**
     * Formats value as currency through FormatUtils and puts count into the x_times_sign format
     * string. The Extra6 table uses this for each of its rows.
     */
    public void showValues(TextView valueView, TextView countView, int value, int count){
        valueView.setText(FormatUtils.getCurrencyValue(getActivity(), value));
        countView.setText(getString(R.string.x_times_sign, count));
    }

	/**
	 * Tiers 1 to 3 show the country text from getZeme1 to getZeme3, or the empty placeholder when
	 * it is null. Tiers 4 to 12 show no country from the model; setCountryRow decides their text
	 * from the tier count alone.
	 */
	private void showCountries(View v, Eurojackpot eurojackpot){
        TextView firstCountry = ButterKnife.findById(v, R.id.euro_result_first_country);
        TextView secondCountry = ButterKnife.findById(v, R.id.euro_result_second_country);
        TextView thirdCountry = ButterKnife.findById(v, R.id.euro_result_third_country);
        TextView forthCountry = ButterKnife.findById(v, R.id.euro_result_fourth_country);
        TextView fifthCountry = ButterKnife.findById(v, R.id.euro_result_fifth_country);
        TextView sixCountry = ButterKnife.findById(v, R.id.euro_result_six_country);
        TextView sevenCountry = ButterKnife.findById(v, R.id.euro_result_seventh_country);
        TextView eighthCountry = ButterKnife.findById(v, R.id.euro_result_eighth_country);
        TextView ninthCountry = ButterKnife.findById(v, R.id.euro_result_ninth_country);
        TextView tenCountry = ButterKnife.findById(v, R.id.euro_result_ten_country);
        TextView elevenCountry = ButterKnife.findById(v, R.id.euro_result_eleven_country);
        TextView twelveCountry = ButterKnife.findById(v, R.id.euro_result_twelve_country);

        firstCountry.setText(eurojackpot.getZeme1() == null ? getResources().getString(R.string.empty_textfield) : eurojackpot.getZeme1());
        secondCountry.setText(eurojackpot.getZeme2() == null ? getResources().getString(R.string.empty_textfield) : eurojackpot.getZeme2());
        thirdCountry.setText(eurojackpot.getZeme3() == null ? getResources().getString(R.string.empty_textfield) : eurojackpot.getZeme3());
        setCountryRow(eurojackpot.getPv4(), forthCountry);
        setCountryRow(eurojackpot.getPv5(), fifthCountry);
        setCountryRow(eurojackpot.getPv6(), sixCountry);
        setCountryRow(eurojackpot.getPv7(), sevenCountry);
        setCountryRow(eurojackpot.getPv8(), eighthCountry);
        setCountryRow(eurojackpot.getPv9(), ninthCountry);
        setCountryRow(eurojackpot.getPv10(), tenCountry);
        setCountryRow(eurojackpot.getPv11(), elevenCountry);
        setCountryRow(eurojackpot.getPv12(), twelveCountry);
	}

    /**
     * A count of 0 gives the empty_textfield string; any other count, for example 3, gives the
     * czech_rep_shortcut string.
     */
    private void setCountryRow(int count, TextView txt) {
        txt.setText(count == 0 ? getResources().getString(R.string.empty_textfield) :
                getResources().getString(R.string.czech_rep_shortcut));
    }

    private void showExtraNumberTable(Extra6 result){
        // Cleared because this runs on every data show and always adds a new table.
        mEurojackpotExtra6Container.removeAllViews();

        View v = getActivity().getLayoutInflater().inflate(R.layout.item_extra6_result_table, null);

        // find views in template
        TextView first = ButterKnife.findById(v, R.id.euro_result_first);
        TextView firstCount = ButterKnife.findById(v, R.id.euro_result_first_count);
        TextView second = ButterKnife.findById(v, R.id.euro_result_second);
        TextView secondCount = ButterKnife.findById(v, R.id.euro_result_second_count);
        TextView third = ButterKnife.findById(v, R.id.euro_result_third);
        TextView thirdCount = ButterKnife.findById(v, R.id.euro_result_third_count);
        TextView fourth = ButterKnife.findById(v, R.id.euro_result_fourth);
        TextView fourthCount = ButterKnife.findById(v, R.id.euro_result_fourth_count);
        TextView fifth = ButterKnife.findById(v, R.id.euro_result_fifth);
        TextView fifthCount = ButterKnife.findById(v, R.id.euro_result_fifth_count);
        // The sixth row uses euro_result_sixth ids, while the main table's sixth row uses
        // euro_result_six, so the two item layouts differ here.
        TextView sixth = ButterKnife.findById(v, R.id.euro_result_sixth);
        TextView sixthCount = ButterKnife.findById(v, R.id.euro_result_sixth_count);

        // set view values
        showValues(first, firstCount, result.getVv1(), result.getPv1());
        // Each call passes getVvN as the amount and getPvN as the count, for tiers 1 to 6 in
        // order.
        showValues(second, secondCount, result.getVv2(), result.getPv2());
        showValues(third, thirdCount, result.getVv3(), result.getPv3());
        showValues(fourth, fourthCount, result.getVv4(), result.getPv4());
        showValues(fifth, fifthCount, result.getVv5(), result.getPv5());
        showValues(sixth, sixthCount, result.getVv6(), result.getPv6());

        mEurojackpotExtra6Container.addView(v);
    }

    /**
     * Adds one inflated row per entry, in list order, each showing that entry's getKod text.
     */
    private void showPlusMegaTable(List<PlusMega> plusMegaList){
        mEurojackpotPlusMegaTableContainer.removeAllViews();

        for (PlusMega plusMega : plusMegaList) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_plus_mega, null);

            // Set margin to container
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is read again on every pass, but it is the same resource value each time.
            int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.margin_m);
            // Only a bottom margin is set, so the rows are spaced apart and the last row also has
            // space below it.
            params.setMargins(0, 0, 0, margin);
            v.setLayoutParams(params);

            TextView text = (TextView) v.findViewById(R.id.item_plus_mega_text);
            text.setText(plusMega.getKod());

            mEurojackpotPlusMegaTableContainer.addView(v);
        }
    }

    /**
     * Follow if the fragment is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for showFragmentData, which shows the dialog only when this flag is true.
        mIsVisibleToUser = isVisibleToUser;

        // Each time the tab becomes visible while the twelfth-tier count is zero, a new dialog is
        // shown. Before any data arrives, mEurojackpot is null and nothing is shown.
        if(isVisibleToUser && mEurojackpot != null && mEurojackpot.getPv12() == 0) {
            showNoResultsDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen is reported again under TAG.
        pushScreenToDataLayer(TAG);
    }
}
