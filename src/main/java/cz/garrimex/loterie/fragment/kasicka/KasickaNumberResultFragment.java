/*
 * Shows one Kasicka draw from a fetched result list, with a toggle between the afternoon draw
 * (mCurrentDraw 0, hour 14) and the evening draw (1, hour 20). The radio handlers and date
 * selection turn the chosen day and hour into an index in the inherited calendar-dates list, or
 * request fresh data when that date is missing. showNumbers renders the entry at that index, sets
 * which toggle is visible and checked from the first and last entries' ids, and flips mCurrentDraw
 * itself when given index -1.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.result.KasickaResultActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.model.kasicka.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.kasicka.drawn.Kasicka;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class KasickaNumberResultFragment extends NumberResultFragment<DrawnNumbers> {
    public static final String TAG = KasickaNumberResultFragment.class.getSimpleName();
    @InjectView(R.id.result_draw_container)
    LinearLayout mDrawContainer;
    @InjectView(R.id.result_afternoon)
    RadioButton mAfternoon;
    @InjectView(R.id.result_evening)
    RadioButton mEvening;
    /**
     * 0 selects the afternoon draw and 1 the evening one; it is read by every display path.
     */
    private int mCurrentDraw = 0;
    /**
     * Cleared the first time a single-entry result triggers a refetch in showNumbers and never set
     * back, so that refetch happens at most once per fragment instance.
     */
    private boolean mUpdateAllowed = true;
    /**
     * The day being shown; switching draws changes only its hour, so its minutes and seconds stay
     * as parsed.
     */
    private Calendar mCurrentDate;

    @OnClick(R.id.result_afternoon)
    public void OnAfternoonClick() {
        mAfternoon.setChecked(true);
        mEvening.setChecked(false);
        setCurrentDraw(0);
    }

    @OnClick(R.id.result_evening)
    public void OnEveningClick() {
        mAfternoon.setChecked(false);
        mEvening.setChecked(true);
        setCurrentDraw(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kasicka_numbers_result, null);
        ButterKnife.inject(this, v);

        // Matches the initial mCurrentDraw of 0.
        mAfternoon.setChecked(true);
        return v;
    }

    @Override
    protected void showFragmentData(DrawnNumbers result) throws ShowDataException {
        if (mCurrentDraw == 0) {
            showNumbers(result, 0);
        } else {
            showNumbers(result, 1);
        }
    }

    @Override
    protected GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }

    public int getCurrentDraw() {
        return mCurrentDraw;
    }

    public void setCurrentDraw(int draw) {
        // Before a result has loaded the call is ignored, and mCurrentDraw keeps its old value.
        if (getResult() != null) {
            mCurrentDraw = draw;
            if (mCurrentDate == null) {
                mCurrentDate = DateUtils.getCalendarDate(getResult().getKasicka().get(0).getDrawDate(), "yyyy-MM-dd HH:mm:ss");
            }
            if (mCurrentDraw == 0) {
                mCurrentDate.set(Calendar.HOUR_OF_DAY, 14);
            } else {
                mCurrentDate.set(Calendar.HOUR_OF_DAY, 20);
            }
            String date = DateUtils.formatDate(mCurrentDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
            int index;
            List<String> dates = getCalendarDates();
            // Without a dates list the draw number itself is the index; a date not in the list
            // gives -1, which showNumbers resolves by switching to the other draw.
            if (dates == null) {
                index = mCurrentDraw;
            } else if (dates.contains(date)) {
                index = dates.indexOf(date);
            } else {
                index = -1;
            }
            showNumbers(getResult(), index);
        }
    }

    @Override
    public void onDateSelected(String date) {
        mCurrentDate = DateUtils.getCalendarDate(date, "yyyy-MM-dd HH:mm:ss");

        if (mCurrentDraw == 0) {
            mCurrentDate.set(Calendar.HOUR_OF_DAY, 14);
        } else {
            mCurrentDate.set(Calendar.HOUR_OF_DAY, 20);
        }
        String s = DateUtils.formatDate(mCurrentDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        List<String> dates = getCalendarDates();

        // If the requested hour has no entry, the other draw's hour is tried on the same day
        // without changing mCurrentDraw; e.g. with draw 0 it checks hour 14 first, then hour 20.
        if (dates != null) {
            if (!dates.contains(s)) {
                if (mCurrentDraw == 0) {
                    mCurrentDate.set(Calendar.HOUR_OF_DAY, 20);
                } else {
                    mCurrentDate.set(Calendar.HOUR_OF_DAY, 14);
                }

                s = DateUtils.formatDate(mCurrentDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
            }
        }

        if (dates != null && dates.contains(s)) {
            setDateIndex(dates.indexOf(s));
            showNumbers(getResult(), getDateIndex());
        } else {
            // Neither hour is known locally, so data for that day is requested, with the date cut
            // down to yyyy-MM-dd.
            updateDataWithRequest(DateUtils.formatDate(s, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }

    @Override
    protected void showNumbers(DrawnNumbers result, int draw) {
        if (isAdded() && result != null) {
            List<Kasicka> kasickaList = result.getKasicka();
            // A single entry shown from the result activity triggers one request for that entry's
            // draw date instead of being displayed.
            if (kasickaList.size() == 1 && getActivity() instanceof KasickaResultActivity && mUpdateAllowed) {
                mUpdateAllowed = false;
                updateDataWithRequest(kasickaList.get(0).getDrawDate());
            } else {
                // -1 means the wanted hour was not found: from afternoon it shows index 0 and
                // checks evening, and from evening it shows the last index and checks afternoon.
                if (draw == -1) {
                    if (mCurrentDraw == 0) {
                        draw = 0;
                        mCurrentDraw = 1;
                        mAfternoon.setChecked(false);
                        mEvening.setChecked(true);
                    } else {
                        draw = kasickaList.size() - 1;
                        mCurrentDraw = 0;
                        mEvening.setChecked(false);
                        mAfternoon.setChecked(true);
                    }
                }
                // An out-of-range index returns without touching the current views.
                if (kasickaList.size() <= draw || draw < 0) {
                    return;
                }
                // An even id in the first entry hides the afternoon toggle when index 0 is shown,
                // and an odd id in the last entry hides the evening toggle when the last index is
                // shown; e.g. ids 10, 11, 12 with index 0 hide afternoon and check evening.
                if (draw == 0 && kasickaList.get(0).getId() % 2 == 0) {
                    mAfternoon.setVisibility(View.GONE);
                    mAfternoon.setChecked(false);
                    mEvening.setChecked(true);
                } else {
                    mAfternoon.setVisibility(View.VISIBLE);
                }
                if (draw == kasickaList.size() - 1 && kasickaList.get(kasickaList.size() - 1).getId() % 2 == 1) {
                    mEvening.setVisibility(View.GONE);
                    mEvening.setChecked(false);
                    mAfternoon.setChecked(true);
                } else {
                    mEvening.setVisibility(View.VISIBLE);
                }

                Kasicka kasicka = kasickaList.get(draw);
                setDrawDate(mDate, kasicka.getDrawDate());
                // Cleared first so the new numbers replace the previous draw rather than being
                // appended to it.
                mDrawContainer.removeAllViews();
                showNumbers(mDrawContainer, kasicka, Kasicka.class, 6, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
