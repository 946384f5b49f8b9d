/*
 * Shows the drawn Kostky numbers of a checked ticket as a list, filled when
 * KostkyCheckResultFragment passes its result to updateData.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.KostkyResultNumbersAdapter;
import cz.garrimex.loterie.fragment.CheckResultContentFragment;
import cz.garrimex.loterie.listener.FragmentUpdateListener;
import cz.garrimex.loterie.model.kostky.check.Kostky;
import cz.garrimex.loterie.model.kostky.check.KostkyCheckTicketResults;

import java.util.List;

public class KostkyCheckWinNumbersFragment extends CheckResultContentFragment implements FragmentUpdateListener<KostkyCheckTicketResults> {

    public static final String TAG = KostkyCheckWinNumbersFragment.class.getSimpleName();

    @InjectView(R.id.check_result_list)
    ListView mResultList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the Keno check-numbers layout, which must provide check_result_list because the
        // injector requires it.
        View v = inflater.inflate(R.layout.fragment_keno_check_numbers, null);
        ButterKnife.inject(this, v);
        return v;
    }


    @Override
    public void updateData(KostkyCheckTicketResults result) {
        // updateData depends on onCreateView having run, since mResultList is only set once the
        // view has been injected.
        List<Kostky> resultNumbersList = result.getData().getDrawnNumbers().getKostky();
        KostkyResultNumbersAdapter adapter = new KostkyResultNumbersAdapter(getBaseActivity());
        // Each update sets a new adapter that replaces the earlier one, so repeated results do not
        // pile up in the list.
        mResultList.setAdapter(adapter);
        adapter.setData(resultNumbersList);
    }
}
