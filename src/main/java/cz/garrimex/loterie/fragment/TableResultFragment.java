/*
 * Base for result screens that show prize tables. Each row's prize value and winner count are read
 * by reflection from the data object through PropertyUtils, using property names composed from a
 * prefix, an optional draw number and a row. The value is formatted as currency and the count as a
 * times sign into two TextViews found in the given view. Any lookup or parse failure is printed
 * and sent to Crashlytics instead of being thrown.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.PropertyUtils;

public abstract class TableResultFragment<T> extends ResultFragment<T> {

    // Prize value and winner count are read reflectively from properties named by prefix, draw and row.
    protected void showTableRow(View v, Object object, Class clazz, int valueViewResId, int countViewResId, int row) {
        TextView value = ButterKnife.findById(v, valueViewResId);
        TextView count = ButterKnife.findById(v, countViewResId);
        try {
            // The property goes through String.valueOf and then Long.valueOf, so any type whose
            // string form is a whole number works. For example, row 3 reads "Vv3" for the value
            // and "Pv3" for the count.
            value.setText(FormatUtils.getCurrencyValue(getActivity(), Long.valueOf(String.valueOf(PropertyUtils.getProperty(object, clazz, "Vv" + row))).longValue()));
            count.setText(getString(R.string.x_times_sign, String.valueOf(PropertyUtils.getProperty(object, clazz, "Pv" + row))));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Lower-case prefixes with the draw before the row: draw 2 and row 1 read "vv21" and "pv21".
     */
    protected void showTableRow(View v, Object object, Class clazz, int valueViewResId, int countViewResId, int draw, int row) {
        TextView value = ButterKnife.findById(v, valueViewResId);
        TextView count = ButterKnife.findById(v, countViewResId);
        try {
            value.setText(FormatUtils.getCurrencyValue(getActivity(), Long.valueOf(String.valueOf(PropertyUtils.getProperty(object, clazz, "vv" + draw + row))).longValue()));
            count.setText(getString(R.string.x_times_sign, String.valueOf(PropertyUtils.getProperty(object, clazz, "pv" + draw + row))));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Same as the draw variant, but the row part is text: draw 1 and row "a" read "vv1a" and
     * "pv1a".
     */
    protected void showTableRow(View v, Object object, Class clazz, int valueViewResId, int countViewResId, int draw, String row) {
        TextView value = ButterKnife.findById(v, valueViewResId);
        TextView count = ButterKnife.findById(v, countViewResId);
        try {
            value.setText(FormatUtils.getCurrencyValue(getActivity(), Long.valueOf(String.valueOf(PropertyUtils.getProperty(object, clazz, "vv" + draw + row))).longValue()));
            count.setText(getString(R.string.x_times_sign, String.valueOf(PropertyUtils.getProperty(object, clazz, "pv" + draw + row))));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Formats a plain int as currency with no reflection or error handling.
     */
    protected void showValue(View v, int valueViewResId, int value) {
        TextView view = ButterKnife.findById(v, valueViewResId);
        view.setText(FormatUtils.getCurrencyValue(getActivity(), value));
    }

}
