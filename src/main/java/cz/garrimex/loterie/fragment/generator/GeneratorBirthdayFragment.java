/*
 * Lets the user pick a birth date for the number generator. The date field cannot be typed into; a
 * click or gaining focus hides the soft keyboard and opens a date picker. A chosen date is written
 * into the field as "d. M. yyyy", and the hosting GeneratorActivity is then asked to generate
 * numbers. The host activity must be a GeneratorActivity, or the cast in onDateSet fails.
 */
package cz.garrimex.loterie.fragment.generator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.fragment.dialog.MyDatePickerDialog;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;

public class GeneratorBirthdayFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    @InjectView(R.id.editDatePick)
    EditText mEdtBirthDate;

    private View.OnFocusChangeListener mOnBirthFocusChangedListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                displayDateDialog();
            }
        }
    };

    public static GeneratorBirthdayFragment newInstance() {
        GeneratorBirthdayFragment fragment = new GeneratorBirthdayFragment();
        Bundle bundle = new Bundle();


        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_generator_birthday, null);
        ButterKnife.inject(this, v);

        mEdtBirthDate
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayDateDialog();
                    }
                });

        // With no key listener, keyboard input cannot change the text, so only the picker sets the
        // value.
        mEdtBirthDate.setKeyListener(null);
        // The focus listener opens the picker when the field gains focus, not only when it is
        // clicked.
        mEdtBirthDate.setOnFocusChangeListener(mOnBirthFocusChangedListener);

        return v;
    }

    private void displayDateDialog() {
        InputMethodManager inm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inm.hideSoftInputFromWindow(mEdtBirthDate.getWindowToken(), 0);

        MyDatePickerDialog datePickerDialog = MyDatePickerDialog.newInstance();
        datePickerDialog.setOnDateSetListener(this);

        // The picker is shown only while the fragment is attached, because it needs the activity's
        // fragment manager.
        if (isAdded()) {
            datePickerDialog.show(getActivity().getSupportFragmentManager(), MyDatePickerDialog.TAG);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A date that arrives after the fragment is detached is ignored, since there is no
        // activity to update.
        if (isAdded()) {
            Calendar c = Calendar.getInstance();
            // Calendar months count from zero, like monthOfYear. The time-of-day fields keep the
            // current time, but only the date is formatted.
            c.set(year, monthOfYear, dayOfMonth);
            mEdtBirthDate.setText(DateUtils.formatDate(c.getTimeInMillis(), "d. M. yyyy"));
            ((GeneratorActivity) getActivity()).generateNumbers();
        }
    }
}
