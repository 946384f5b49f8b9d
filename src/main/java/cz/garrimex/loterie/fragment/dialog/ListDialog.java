/*
 * Keeps the labels in the fragment arguments, so a recreated dialog can rebuild its list from
 * them. The labels are shown as AlertDialog rows through a DialogListAdapter. The caller must set
 * a target fragment that is a BaseFragment, since the click handler casts getTargetFragment() to
 * it.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cz.garrimex.loterie.adapter.DialogListAdapter;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the given labels; a tap on one hands its position to the target fragment's
 * onDialogItemClick and closes the dialog.
 */
public class ListDialog extends BaseDialogFragment {

    public static final String TAG = ListDialog.class.getSimpleName();

    private static final String KEY_ITEMS = "KEY_ITEMS";

    public static ListDialog newInstance(List<String> items) {
        ListDialog dialog = new ListDialog();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because a Bundle stores only that type. Any List
        // works as input.
        bundle.putStringArrayList(KEY_ITEMS, new ArrayList<>(items));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogListAdapter adapter = new DialogListAdapter(getActivity());
        // Relies on newInstance having set the arguments. The labels reach the adapter in the
        // order they were given.
        adapter.setData(getArguments().getStringArrayList(KEY_ITEMS));
        return new AlertDialog.Builder(getActivity())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    // which is the tapped row's index in the label list, starting at 0.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseFragment) getTargetFragment()).onDialogItemClick(which);
                    }
                })
                .create();
    }
}
