/*
 * Base for per-game archive screens: subclasses supply the game's API constant and react to a
 * chosen draw date, while the helpers turn a displayed date into the form the API takes and build
 * the archive request URL. The nested ArchiveInterface pairs sending a request for a URL with
 * showing its parsed result.
 */
package cz.garrimex.loterie.fragment;

import android.app.Activity;

import cz.garrimex.loterie.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ArchiveFragment
 * Obecny fragment pouzivany pro zobrazeni vysledku archivu jednotlivych her.
 */
public abstract class ArchiveFragment extends BaseFragment {

    public static final String TAG = ArchiveFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Parses a date written as d. M. yyyy and rewrites it as yyyy-MM-dd, so single-digit day and
     * month gain leading zeros and the year moves to the front; if parsing fails the trace is
     * printed and the input comes back unchanged.
     */
    public String getFormatDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("d. M. yyyy");
        try {
            Date d = sdf.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = dateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public abstract void onDateSelected(String date);

    /**
     * Without a drawDate the URL names the game's archive endpoint alone; with one it adds a
     * draw_date query parameter, appended as given without URL encoding.
     */
    protected String getApiUrl(String drawDate) {
        String url = "https://lotteryapi.lottery.example/api/v2/" + getGameApiConstant() + "-archive";
        if (drawDate != null) {
            url = url.concat("?draw_date=" + drawDate);
        }
        return url;
    }

    protected abstract String getGameApiConstant();

    public interface ArchiveInterface<T> {

        void sendArchiveRequest(String url);

        void showArchiveResult(T archive);
    }
}
