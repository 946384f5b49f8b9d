/*
 * Second tab of the Keno check results, listing the drawn numbers. onCreateView inflates the
 * layout and binds mResultList. updateData, which KenoCheckResultFragment calls with the check
 * response, takes the drawn Keno numbers from the response and shows them through a new
 * KenoResultNumbersAdapter.
 */
package cz.garrimex.loterie.fragment.keno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KenoResultNumbersAdapter;
import cz.garrimex.loterie.fragment.CheckResultContentFragment;
import cz.garrimex.loterie.listener.FragmentUpdateListener;
import cz.garrimex.loterie.model.keno.check.Keno;
import cz.garrimex.loterie.model.keno.check.KenoCheckTicketResults;

import java.util.List;

/**
 * Fragment to show winning numbers.
 */
public class KenoCheckWinNumbersFragment extends CheckResultContentFragment
        implements FragmentUpdateListener<KenoCheckTicketResults> {

    public static final String TAG = KenoCheckWinNumbersFragment.class.getSimpleName();

    @InjectView(R.id.check_result_list)
    ListView mResultList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no parent layout parameters are applied to
        // its root.
        View v = inflater.inflate(R.layout.fragment_keno_check_numbers, null);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void updateData(KenoCheckTicketResults result) {
        // show drawn numbers
        List<Keno> resultNumbersList = result.getData().getDrawnNumbers().getKeno();
        // Each update builds a new adapter that replaces the previous one, so only the latest
        // result is listed. mResultList must already be bound, so onCreateView has to run before
        // updateData.
        KenoResultNumbersAdapter adapter = new KenoResultNumbersAdapter(getBaseActivity());
        mResultList.setAdapter(adapter);
        adapter.setData(resultNumbersList);
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
