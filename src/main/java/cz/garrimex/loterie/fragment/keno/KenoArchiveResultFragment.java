/*
 * Shows the Keno draw archive for one day as a list. onCreateView binds the views and labels the
 * date with today in "d. M. yyyy" form. onActivityCreated then requests today's archive in
 * "yyyy-MM-dd" form; a response goes to showArchiveResult and an error to showError. Tapping the
 * date opens a calendar dialog that has this fragment as its target, and onDateSelected takes a
 * date in the label's form, shows it and requests that day's archive. The label and request
 * formats differ, so both calls to sendArchiveRequest here pass a date already converted to the
 * request form.
 */
package cz.garrimex.loterie.fragment.keno;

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
import cz.garrimex.loterie.adapter.KenoArchiveAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ArchiveFragment;
import cz.garrimex.loterie.fragment.dialog.CalendarDialog;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.keno.archive.Keno;
import cz.garrimex.loterie.model.keno.archive.KenoArchive;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class KenoArchiveResultFragment extends ArchiveFragment implements ArchiveFragment.ArchiveInterface<KenoArchive> {

    public static final String TAG = KenoArchiveResultFragment.class.getSimpleName();

    public static KenoArchiveResultFragment newInstance() {
        return new KenoArchiveResultFragment();
    }

    @InjectView(R.id.result_list)
    ListView mList;

    @InjectView(R.id.result_date)
    TextView mDate;

    @OnClick(R.id.result_date)
    public void OnDateClick() {
        CalendarDialog dialog = CalendarDialog.newInstance(GarrimexApp.Game.KENO.ordinal(), true);
        // Making this fragment the dialog's target, with request code 1, gives the dialog a way
        // back to it through the target-fragment mechanism.
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), CalendarDialog.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_keno_archive_result, container, false);
        ButterKnife.inject(this, v);

        mDate.setText(DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "d. M. yyyy"));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is sent here rather than in onCreateView, after the views are bound,
        // because showArchiveResult writes to mList.
        sendArchiveRequest(DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd"));
    }

    @Override
    public void sendArchiveRequest(String drawDate) {
        GarrimexRequest.sendGetJsonRequest(getActivity(), getApiUrl(drawDate), KenoArchive.class, new OnRequestListener<KenoArchive>() {
            @Override
            public void onRequestSuccess(KenoArchive result) {
                showArchiveResult(result);
            }

            @Override
            public void onRequestError(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void showArchiveResult(KenoArchive result) {
        // If getBaseActivity returns null or the result is null, nothing changes and the list
        // keeps what it already showed.
        if(getBaseActivity()!=null && result!=null) {
            // Each response gets a fresh adapter that replaces the previous one rather than
            // updating it.
            KenoArchiveAdapter adapter = new KenoArchiveAdapter(getBaseActivity());
            mList.setAdapter(adapter);
            List<Keno> archiveList = result.getData().getArchive().getKeno();
            // Reverses the parsed list in place, so the list shows the draws in the opposite order
            // from the response; draws arriving as A, B, C are listed C, B, A.
            Collections.reverse(archiveList);
            adapter.setData(archiveList);
        }
    }

    @Override
    protected String getGameApiConstant() {
        return "keno";
    }

    @Override
    public void onDateSelected(String date) {
        mDate.setText(date);
        // The picked date arrives in the label's day-month-year form, is shown unchanged, and is
        // converted to the year-month-day form before the request.
        sendArchiveRequest(DateUtils.formatDate(date, "d. M. yyyy", "yyyy-MM-dd"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen under the class's simple name each time the fragment resumes.
        pushScreenToDataLayer(TAG);
    }
}
