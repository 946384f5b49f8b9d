/*
 * Shows the Kostky draw archive for one day. On start it labels today's date and requests that
 * day's results, and picking another day in a calendar dialog repeats the request for the chosen
 * date. The request's success callback fills the list through a fresh KostkyArchiveAdapter, and
 * failures go to the inherited showError. Dates are shown to the user as "d. M. yyyy" but sent as
 * "yyyy-MM-dd", so each path into sendArchiveRequest converts first.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KostkyArchiveAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ArchiveFragment;
import cz.garrimex.loterie.fragment.dialog.CalendarDialog;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.kostky.archive.Kostky;
import cz.garrimex.loterie.model.kostky.archive.KostkyArchive;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class KostkyArchiveResultFragment extends ArchiveFragment implements ArchiveFragment.ArchiveInterface<KostkyArchive> {

    public static final String TAG = KostkyArchiveResultFragment.class.getSimpleName();

    @InjectView(R.id.result_date)
    TextView mDate;
    @InjectView(R.id.result_list)
    ListView mList;

    @OnClick(R.id.result_date)
    public void OnDateClick() {
        // Setting this fragment as target, with request code 1, gives the dialog a reference back
        // to it for the selected date.
        CalendarDialog dialog = CalendarDialog.newInstance(GarrimexApp.Game.KOSTKY.ordinal(), true);
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), CalendarDialog.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kostky_archive, null);
        ButterKnife.inject(this, v);
        // The label starts at today in the same display format that onDateSelected later receives
        // and parses.
        mDate.setText(DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "d. M. yyyy"));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sendArchiveRequest(DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd"));
    }

    @Override
    public void sendArchiveRequest(String drawDate) {
        GarrimexRequest.sendGetJsonRequest(getActivity(), getApiUrl(drawDate), KostkyArchive.class, new OnRequestListener<KostkyArchive>() {

            @Override
            public void onRequestSuccess(KostkyArchive result) {
                showArchiveResult(result);
            }

            @Override
            public void onRequestError(String error) {
                // Qualified with the outer instance so that the fragment's showError is the one
                // called from inside the anonymous listener.
                KostkyArchiveResultFragment.this.showError(error);
            }
        });
    }

    @Override
    public void showArchiveResult(KostkyArchive result) {
        KostkyArchiveAdapter adapter = new KostkyArchiveAdapter(getBaseActivity());
        mList.setAdapter(adapter);
        List<Kostky> archiveList = result.getData().getArchive().getKostky();
        // Reverses the model's list in place before handing it to the adapter, so the rows appear
        // in the opposite order to the one the response holds.
        Collections.reverse(archiveList);
        adapter.setData(archiveList);
    }

    @Override
    public void onDateSelected(String date) {
        mDate.setText(date);
        // The label keeps the date as chosen; only the request gets the converted "yyyy-MM-dd"
        // form.
        sendArchiveRequest(DateUtils.formatDate(date, "d. M. yyyy", "yyyy-MM-dd"));
    }

    @Override
    public String getGameApiConstant() {
        return "kostky";
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
