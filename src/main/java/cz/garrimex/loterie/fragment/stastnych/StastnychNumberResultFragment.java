/*
 * Shows the numbers of one draw of the STASTNYCH10 game, chosen by a date plus an afternoon or
 * evening radio choice. mCurrentDate and mCurrentDraw hold that choice and are shared by
 * showFragmentData, onDateSelected, setCurrentDraw and showNumbers. The first data load takes the
 * last entry of the list and picks the radio button from its hour. Choosing a date or tapping a
 * radio button goes through onDateSelected, which sets the hour to 12 or 20 and looks for a
 * matching entry in the loaded result. When none matches, it asks the server for that day instead.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.model.stastnych10.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.stastnych10.drawn.Sancemilion;
import cz.garrimex.loterie.model.stastnych10.drawn.Stastnych10;
import cz.garrimex.loterie.model.stastnych10.drawn.Vecnepremie;
import cz.garrimex.loterie.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StastnychNumberResultFragment extends NumberResultFragment<DrawnNumbers> {
    public static final String TAG = StastnychNumberResultFragment.class.getSimpleName();

    @InjectView(R.id.result_king_draw_container) LinearLayout mKingDrawContainer;
    @InjectView(R.id.result_sance_milion_container) LinearLayout mSanceMilionContainer;
    @InjectView(R.id.result_premie_container) LinearLayout mPremieContainer;
    @InjectView(R.id.result_premie_text) TextView mPremieText;
    @InjectView(R.id.result_draw_1_container) LinearLayout mDraw1Container;
    @InjectView(R.id.result_draw_2_container) LinearLayout mDraw2Container;
    @InjectView(R.id.result_draw_3_container) LinearLayout mDraw3Container;
    @InjectView(R.id.result_draw_4_container) LinearLayout mDraw4Container;
    @InjectView(R.id.result_afternoon) RadioButton mAfternoon;
    @InjectView(R.id.result_evening) RadioButton mEvening;
    @InjectView(R.id.result_stastnych_draw_view) RadioGroup mLayoutDraw;
    /**
     * Date of the draw on screen; null until the first data load or date choice, and after
     * onDateSelected its hour is 12 or 20.
     */
    private Calendar mCurrentDate;
    /**
     * 0 for afternoon and 1 for evening; the initial -1 is treated like evening by onDateSelected,
     * because only 0 maps to hour 12.
     */
    private int mCurrentDraw = -1;
    private boolean mRequestCalled = false;

    public static StastnychNumberResultFragment newInstance() {
        return new StastnychNumberResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_stastnych_numbers_result, null);
        ButterKnife.inject(this, view);
        if (mButtonOrdered != null) {
            mButtonOrdered.setSelected(true);
        }
        // Afternoon is checked by default until data arrives and showFragmentData picks the real
        // draw.
        mAfternoon.setChecked(true);

        return view;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        // On the first non-empty load, the last list entry sets the date; with a null or empty
        // result and no date yet, nothing is shown.
        if (mCurrentDate == null && result != null && !result.getStastnych10().isEmpty()) {
            int index = result.getStastnych10().size() - 1;
            mCurrentDate = DateUtils.getCalendarDate(result.getStastnych10().get(index).getDrawDate(), "yyyy-MM-dd HH:mm:ss");
            // Any hour past noon counts as evening, e.g. 20:00 gives mCurrentDraw 1 and 12:00
            // gives 0.
            if (mCurrentDate.get(Calendar.HOUR_OF_DAY) > 12) {
                mEvening.setChecked(true);
                mCurrentDraw = 1;
            } else {
                mAfternoon.setChecked(true);
                mCurrentDraw = 0;
            }
            showNumbers(result, index);
        } else if (mCurrentDate != null){
            if (mCurrentDate.get(Calendar.HOUR_OF_DAY) > 12) {
                mEvening.setChecked(true);
            } else {
                mAfternoon.setChecked(true);
            }
            showNumbers(result, -1);
        }
    }

    @Override
    public void onDateSelected(String date){
        // The parsed hour is overwritten by the draw choice, e.g. any time on a day with
        // mCurrentDraw 1 becomes 20:00 that day.
        mCurrentDate = DateUtils.getCalendarDate(date, "yyyy-MM-dd HH:mm:ss");
        if (mCurrentDraw == 0) {
            mCurrentDate.set(Calendar.HOUR_OF_DAY, 12);
        } else {
            mCurrentDate.set(Calendar.HOUR_OF_DAY, 20);
        }
        // A match in the loaded result is shown at once; otherwise the request sends only the day,
        // reformatted as yyyy-MM-dd.
        int index = getCorrectIndex();
        if (index >= 0) {
            // get data from local
            setDateIndex(index);
            showNumbers(getResult(), index);
        } else {
            // request data from server
            updateDataWithRequest(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }

    /**
     * Needs getResult() to be non-null. First pass looks for an entry in the same hour as
     * mCurrentDate; second pass falls back to any entry on the same day, e.g. 20:00 chosen but
     * only a 12:00 entry that day returns the 12:00 index. Returns -1 when the list is null or
     * nothing matches.
     */
    private int getCorrectIndex() {
        List<Stastnych10> stastnych10List = getResult().getStastnych10();
        if (stastnych10List != null) {
            int i;
            for (i = 0; i < stastnych10List.size(); i++) {
                Calendar c1 = DateUtils.getCalendarDate(stastnych10List.get(i).getDrawDate(), "yyyy-MM-dd HH:mm:ss");
                if (DateUtils.isSameHour(c1, mCurrentDate)) {
                    return i;
                }
            }
            for (i = 0; i < stastnych10List.size(); i++) {
                Calendar c1 = DateUtils.getCalendarDate(stastnych10List.get(i).getDrawDate(), "yyyy-MM-dd HH:mm:ss");
                if (DateUtils.isSameDay(c1, mCurrentDate)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Scans entries on the selected day: hour 12 marks afternoon present, hour 20 marks evening;
     * other hours are ignored. A missing option is hidden and the other one checked, e.g. only a
     * 20:00 entry hides afternoon and checks evening. When both are missing, afternoon ends up
     * checked because its check runs last, and the whole group is hidden.
     */
    private void showHideRadioButtons(List<Stastnych10> stastnych10List, Calendar selectedCal) {
        boolean containsAfternoon = false, containsEvening = false;
        if (stastnych10List != null) {
            for (Stastnych10 d : stastnych10List) {
                Calendar calendar = DateUtils.getCalendarDate(d.getDrawDate(), "yyyy-MM-dd HH:mm:ss");
                if (DateUtils.isSameDay(selectedCal, calendar)) {
                    if (calendar.get(Calendar.HOUR_OF_DAY) == 12) {
                        containsAfternoon = true;
                    } else if (calendar.get(Calendar.HOUR_OF_DAY) == 20) {
                        containsEvening = true;
                    }
                }
            }
        }
        if (containsAfternoon) {
            mAfternoon.setVisibility(View.VISIBLE);
        } else {
            mAfternoon.setVisibility(View.GONE);
            mEvening.setChecked(true);
        }

        if (containsEvening) {
            mEvening.setVisibility(View.VISIBLE);
        } else {
            mEvening.setVisibility(View.GONE);
            mAfternoon.setChecked(true);
        }

        if (!containsAfternoon && !containsEvening) {
            mLayoutDraw.setVisibility(View.GONE);
        } else {
            mLayoutDraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }

    /**
     * Only the ball containers are emptied; the premium text is handled through its container's
     * visibility in showNumbers.
     */
    private void clearContainers() {
        mDraw1Container.removeAllViews();
        mDraw2Container.removeAllViews();
        mDraw3Container.removeAllViews();
        mDraw4Container.removeAllViews();
        mKingDrawContainer.removeAllViews();
        mSanceMilionContainer.removeAllViews();
    }

    /**
     * Unchecks evening explicitly before reloading with draw 0 (afternoon).
     */
    @OnClick(R.id.result_afternoon)
    public void OnAfternoonClick() {
        mEvening.setChecked(false);
        setCurrentDraw(0);
    }

    /**
     * Checks evening explicitly before reloading with draw 1 (evening).
     */
    @OnClick(R.id.result_evening)
    public void OnEveningClick() {
        mEvening.setChecked(true);
        setCurrentDraw(1);
    }

    /**
     * Does nothing when the fragment is detached or result is null. A negative draw is replaced by
     * the index from getCorrectIndex, which reads getResult() rather than result; if that is still
     * negative, index 0 is used.
     */
    @Override
    protected void showNumbers(DrawnNumbers result, int draw) {
        if (isAdded() && result != null) {
            if (draw < 0) {
                draw = getCorrectIndex();
            }
            if (draw < 0) {
                draw = 0;
            }
            clearContainers();
            List<Stastnych10> stastnych10List = result.getStastnych10();
            // The bounds check keeps an index from the lookup or from a caller inside the list; if
            // it fails, the containers stay empty.
            if (!stastnych10List.isEmpty() && stastnych10List.size() > draw) {
                Stastnych10 stastnych10 = stastnych10List.get(draw);
                if (mCurrentDate == null) {
                    mCurrentDate = DateUtils.getCalendarDate(stastnych10.getDrawDate(), "yyyy-MM-dd HH:mm:ss");
                }
                showHideRadioButtons(result.getStastnych10(), mCurrentDate);
                setDrawDate(mDate, stastnych10.getDrawDate());
                LinearLayout[] containers = {mDraw1Container, mDraw2Container, mDraw3Container, mDraw4Container};
                showNumbers(containers, stastnych10, Stastnych10.class, 20);
                showSpecialNumbers(R.color.ball_text_regular, mKingDrawContainer, stastnych10, Stastnych10.class, "ck");
                /* show extra specifics */
                List<Vecnepremie> vecnepremieList = result.getExtras().getVecnepremie();
                // Without premium extras the premium row is hidden; otherwise showVecnePremie
                // decides by this draw's id.
                if (!vecnepremieList.isEmpty()) {
                    showVecnePremie(vecnepremieList, stastnych10.getId());
                } else {
                    mPremieContainer.setVisibility(View.GONE);
                }
            }
            // This list is indexed with the same draw index as the main list, with its own bounds
            // check, so it can show even when the main entry is missing.
            List<Sancemilion> sancemilionList = result.getExtras().getSancemilion();
            if (!sancemilionList.isEmpty() && sancemilionList.size() > draw) {
                Sancemilion sancemilion = sancemilionList.get(draw);
                showSpecialNumbers(R.color.ball_text_regular, mSanceMilionContainer, sancemilion, Sancemilion.class, 6, "s");
            }
        }
    }

    /**
     * Keeps only the extras whose id equals the draw id and hides the row when none match.
     */
    private void showVecnePremie(List<Vecnepremie> vecnepremieList, int id) {
        List<Vecnepremie> filtered = new ArrayList<Vecnepremie>();
        for (Vecnepremie vecnepremie : vecnepremieList) {
            if (vecnepremie.getId() == id) {
                filtered.add(vecnepremie);
            }
        }
        if (filtered.isEmpty()) {
            mPremieContainer.setVisibility(View.GONE);
        } else {
            mPremieContainer.setVisibility(View.VISIBLE);
            mPremieText.setText(getTextFromVecnePremie(filtered));
        }
    }

    /**
     * Joins items as "kod - vyhra" separated by ", " and cuts the last two characters, e.g. two
     * items give "A - 1, B - 2". The caller only passes a non-empty list, so the trailing
     * separator is always there to cut.
     */
    private String getTextFromVecnePremie(List<Vecnepremie> filtered) {
        String sVecnePremie = "";
        for (Vecnepremie vecnepremie : filtered) {
            sVecnePremie += vecnepremie.getKod() + " - " + vecnepremie.getVyhra() + ", ";
        }
        return sVecnePremie.substring(0, sVecnePremie.length() - 2);
    }

    /**
     * Ignored until a result is loaded. It reuses onDateSelected with the current date so the hour
     * is reset to 12 or 20 for the new draw and the lookup or request runs again.
     */
    public void setCurrentDraw(int draw) {
        if (getResult() != null) {
            mCurrentDraw = draw;
            onDateSelected(DateUtils.formatDate(mCurrentDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen under TAG, the class's simple name.
        pushScreenToDataLayer(TAG);
    }
}
