/*
 * Builds the main menu from a typed array of drawable ids and ties it to the host activity. The
 * same adapter is handed to MainActivity through its mMenuAdapter field. A tapped row's position
 * is passed on unchanged. The fragment must sit in a MainActivity, because both the field write
 * and the click listener cast getActivity() to it.
 */
package cz.garrimex.loterie.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.MainActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.MenuAdapter;
import cz.garrimex.loterie.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu: one row a game logo (R.array.main_menu_logos); a tap goes to MainActivity's
 * onMenuItemClick.
 */
public class MainFragment extends BaseFragment {

    public static final String TAG = MainFragment.class.getSimpleName();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        ListView list = ButterKnife.findById(v, R.id.main_menu_list);

        // The typed array is read only to copy its resource ids out, so it can be recycled
        // straight after the loop.
        TypedArray logos = getResources().obtainTypedArray(R.array.main_menu_logos);
        List<Integer> logoIds = new ArrayList<>();
        for (int i = 0; i < logos.length(); i++) {
            // An entry that is not a resource gives the default 0, and that 0 is still added, so
            // the list keeps one id for each array entry.
            logoIds.add(logos.getResourceId(i, 0));
        }
        // Recycling returns the typed array to the resources. Nothing may read logos after this
        // line.
        logos.recycle();

        MenuAdapter adapter = new MenuAdapter(getActivity());
        adapter.setData(logoIds);
        list.setAdapter(adapter);
        ((MainActivity) getActivity()).mMenuAdapter = adapter;
        // The listener casts getActivity() again at click time, so the fragment must still be
        // attached when a row is tapped.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).onMenuItemClick(position);
            }
        });
        return v;
    }
}
