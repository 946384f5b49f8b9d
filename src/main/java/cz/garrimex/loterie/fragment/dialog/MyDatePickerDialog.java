/*
 * Wraps a DatePickerDialog in a DialogFragment. It opens on the date given by optional year, month
 * and day arguments, and uses today's value for any that are missing. The listener from
 * setOnDateSetListener receives the chosen date and must be set before the dialog is shown.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class MyDatePickerDialog extends DialogFragment {

    public static final String TAG = MyDatePickerDialog.class.getSimpleName();
    public static final String YEAR_KEY = "year";
    public static final String MONTH_KEY = "month";
    public static final String DAY_KEY = "day";

    protected OnDateSetListener mListener;

    public static MyDatePickerDialog newInstance() {
        return new MyDatePickerDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mListener == null) {
            // onCreateDialog runs when the dialog is shown, so a missing listener fails at that
            // point.
            throw new IllegalStateException(
                    "the callback listener has to be defined before calling Dialog.show()");
        }

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        int year = args.getInt(YEAR_KEY, c.get(Calendar.YEAR));
        // The month is zero-based, as in Calendar, so a caller passing MONTH_KEY must use 0 for
        // January.
        int month = args.getInt(MONTH_KEY, c.get(Calendar.MONTH));
        int day = args.getInt(DAY_KEY, c.get(Calendar.DAY_OF_MONTH));

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), mListener, year, month, day);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        mListener = listener;
    }

}
