/*
 * Shows drawn lottery numbers as ball views for one of several draw dates in the stored result,
 * and lets the user switch between sorted and draw order or pick another date from a calendar
 * dialog. Subclasses render through showNumbers(result, dateIndex), usually by calling the helpers
 * here. These helpers use reflection to read properties named by a prefix plus a 1-based position
 * from the result object, then add one ball per number. mOrdered and mDateIndex are shared state:
 * the order buttons and onDateSelected change them and then redraw from getResult(). A date that
 * is not in the calendar list triggers a new request instead.
 */
package cz.garrimex.loterie.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.dialog.CalendarDialog;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.PropertyUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NumberResultFragment<T> extends ResultFragment<T> {

    public final static String TAG = NumberResultFragment.class.getSimpleName();

    @InjectView(R.id.result_date)
    @Optional
    protected TextView mDate;
    @InjectView(R.id.check_result_ordered)
    @Optional
    protected Button mButtonOrdered;
    @InjectView(R.id.check_result_unordered)
    @Optional
    protected Button mButtonUnOrdered;

    /**
     * Dates that have data, in the same order as the indices passed to showNumbers; null until
     * setCalendarDates is called.
     */
    private List<String> mCalendarDates;
    /**
     * Starts as sorted. addNumbersToContainers always applies it, while addNumbersToContainer
     * applies it only when the caller also passes ordered as true.
     */
    private boolean mOrdered = true;
    private int mDateIndex = 0;

    /**
     * Must rebuild the number views for the draw at dateIndex; it is called again after every
     * order or date change.
     */
    protected abstract void showNumbers(T result, int dateIndex);




    public void onDateSelected(String text) {
        List<String> dates = getCalendarDates();
        // The match is exact string equality, so the text must use the same form as the stored
        // dates, which the branch below parses as yyyy-MM-dd HH:mm:ss.
        boolean isEnabled = dates != null && dates.contains(text);

        if(isEnabled) {
            // indexOf returns the first match, so if a date appears twice, the earlier index wins.
            mDateIndex = dates.indexOf(text);

            showNumbers(getResult(), mDateIndex);
        } else {
            // For an unknown date, or when no list is set yet, the parent activity is asked to
            // fetch that day, and only the yyyy-MM-dd part is passed on.
            this.updateDataWithRequest(DateUtils.formatDate(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }

    public List<String> getCalendarDates() {
        return mCalendarDates;
    }

    public void setCalendarDates(final List<String> calendarDates) {
        mCalendarDates = calendarDates;


    }

    public void showCalendar() {

        CalendarDialog dialog = CalendarDialog.newInstance(getGame().ordinal());

        // Making this fragment the dialog's target lets the dialog reach it through
        // getTargetFragment.
        dialog.setTargetFragment(this, 0);

        dialog.show(getFragmentManager(), CalendarDialog.TAG);
    }


    /**
     * Uses day, month and year without leading zeros, so a date in early March shows as 5. 3.
     * 2015.
     */
    protected void setDrawDate(TextView dateView, int timeInMillis) {
        dateView.setText(DateUtils.formatDate(timeInMillis, "d. M. yyyy"));
    }

    protected void setDrawDate(TextView dateView, String dateString) {
        // Converts a stored timestamp string, so "2015-03-05 20:00:00" becomes "5. 3. 2015".
        dateView.setText(DateUtils.formatDate(dateString, "yyyy-MM-dd HH:mm:ss", "d. M. yyyy"));
    }

    /**
     * Reads properties named c + draw + position, so draw 2 with numbersCount 3 reads c21, c22 and
     * c23. A property that cannot be read is logged and skipped, so fewer balls than numbersCount
     * can appear.
     */
    protected void showNumbers(LinearLayout container, final Object resultNumbers, Class clazz, final int draw, int numbersCount, boolean ordered) {
        final List<Integer> numbers = new ArrayList<>();
        for(int i = 0; i < numbersCount; i++) {
            try {
                final int number = (Integer) PropertyUtils.getProperty(resultNumbers, clazz, "c" + draw + (i + 1));
                numbers.add(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addNumbersToContainer(container, numbers, R.color.ball_text_regular, ordered);
    }

    /**
     * Same reading without a draw number, so a count of 4 reads c1 through c4.
     */
    protected void showNumbers(final LinearLayout container, final Object resultNumbers, Class clazz, final int numbersCount, boolean ordered) {
        final List<Integer> numbers = new ArrayList<>();
        for(int i = 0; i < numbersCount; i++) {
            try {
                final int number = (Integer) PropertyUtils.getProperty(resultNumbers, clazz, "c" + (i + 1));
                numbers.add(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addNumbersToContainer(container, numbers, R.color.ball_text_regular, ordered);
    }

    /**
     * Spreads the c1..cN numbers over several rows; whether they are sorted depends only on
     * mOrdered.
     */
    protected void showNumbers(LinearLayout[] containers, final Object resultNumbers, Class clazz, final int numbersCount) {
        final List<Integer> numbers = new ArrayList<>();
        for(int i = 0; i < numbersCount; i++) {
            try {
                final int number = (Integer) PropertyUtils.getProperty(resultNumbers, clazz, "c" + (i + 1));
                numbers.add(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addNumbersToContainers(containers, numbers, R.color.ball_text_regular);
    }

    /**
     * Shared reader for names built as prefix plus position, so prefix "d" with count 2 reads d1
     * and d2, skipping any that fail.
     */
    private List<Integer> getSpecialNumbers(final Object resultNumbers, Class clazz, final int numbersCount, final String prefix) {
        final List<Integer> numbers = new ArrayList<>();

        for(int i = 0; i < numbersCount; i++) {
            try {
                final int number = (Integer) PropertyUtils.getProperty(resultNumbers, clazz, prefix + (i + 1));
                numbers.add(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return numbers;
    }

    protected void showSpecialNumbers(LinearLayout container, final Object resultNumbers, Class clazz, int numbersCount, final String prefix) {
        final List<Integer> numbers = getSpecialNumbers(resultNumbers, clazz, numbersCount, prefix);

        // Special numbers use red ball text and are never sorted, whatever mOrdered says.
        addNumbersToContainer(container, numbers, R.color.ball_text_red, false);
    }

    protected void showSpecialNumbers(int color, LinearLayout container, final Object resultNumbers, Class clazz, int numbersCount, final String prefix) {
        final List<Integer> numbers = getSpecialNumbers(resultNumbers, clazz, numbersCount, prefix);

        // Same as above, but with a ball text color chosen by the caller.
        addNumbersToContainer(container, numbers, color, false);
    }

    /**
     * Reads explicitly named properties in the given order; a failed read is logged and left out.
     */
    private List<Integer> getSpecialNumbers(Object resultNumbers, Class clazz, String... names) {
        List<Integer> numbers = new ArrayList<>();

        for(String name : names) {
            try {
                final int number = (Integer) PropertyUtils.getProperty(resultNumbers, clazz, name);
                numbers.add(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return numbers;
    }

    protected void showSpecialNumbers(LinearLayout container, Object resultNumbers, Class clazz, String... names) {
        final List<Integer> numbers = getSpecialNumbers(resultNumbers, clazz, names);

        addNumbersToContainer(container, numbers, R.color.ball_text_red, false);
    }

    protected void showSpecialNumbers(int color, LinearLayout container, Object resultNumbers, Class clazz, String... names) {
        final List<Integer> numbers = getSpecialNumbers(resultNumbers, clazz, names);

        addNumbersToContainer(container, numbers, color, false);
    }

    /**
     * Fills five balls per row, moving to the next row after positions 4, 9 and so on. For
     * example, 12 numbers fill rows 0 and 1 with five each and row 2 with two. The array must hold
     * at least ceil(n/5) rows.
     */
    private void addNumbersToContainers(LinearLayout[] containers, List<Integer> numbers, int color) {
        if(mOrdered) {
            // Sorting changes the list in place; the callers always pass a list they have just
            // built.
            Collections.sort(numbers);
        }

        int currentContainerIndex = 0;

        // five balls per container, then move on to the next one
        for(int i = 0; i < numbers.size(); i++) {
            containers[currentContainerIndex].addView(Utils.getBallView(numbers.get(i), color, getActivity()));

            if((i+1)%5 == 0) {
                currentContainerIndex++;
            }
        }
    }

    private void addNumbersToContainer(LinearLayout container, List<Integer> numbers, int color, boolean ordered) {
        // Both switches must be on: the user's chosen order and the caller's flag.
        if(mOrdered && ordered) {
            Collections.sort(numbers);
        }

        for(int i = 0; i < numbers.size(); i++) {
            container.addView(Utils.getBallView(numbers.get(i), color, getActivity()));
        }
    }

    @Optional
    @OnClick(R.id.check_result_unordered)
    public void onUnorderedButtonClick() {
        // Both buttons are updated so that exactly one appears selected.
        mButtonOrdered.setSelected(false);
        mButtonUnOrdered.setSelected(true);

        mOrdered = false;

        // Redrawing uses the stored result and the current date index, so changing the order keeps
        // the chosen draw.
        showNumbers(getResult(), mDateIndex);
    }

    @Optional
    @OnClick(R.id.check_result_ordered)
    public void onOrderedButtonClick() {
        mButtonOrdered.setSelected(true);
        mButtonUnOrdered.setSelected(false);

        mOrdered = true;

        // The same redraw as the unordered case, now with sorting enabled again.
        showNumbers(getResult(), mDateIndex);
    }

    @Optional
    @OnClick(R.id.result_date_layout)
    public void onDateClick() {
        // Opening the dialog leads back to onDateSelected only if the dialog calls its target.
        showCalendar();
    }

    public int getDateIndex() {
        return mDateIndex;
    }

    /**
     * Does not redraw; the new index takes effect on the next showNumbers call.
     */
    public void setDateIndex(int mDateIndex) {
        this.mDateIndex = mDateIndex;
    }
}
