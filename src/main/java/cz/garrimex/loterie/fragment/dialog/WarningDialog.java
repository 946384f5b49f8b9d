/*
 * Keeps a title and a message in the fragment arguments and turns them into an AlertDialog. Its OK
 * button has no listener, so a tap only dismisses the dialog.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cz.garrimex.loterie.base.BaseDialogFragment;

/**
 * Dialog with a title, a message and an OK button.
 */
public class WarningDialog extends BaseDialogFragment {

    public static final String TAG = WarningDialog.class.getSimpleName();

    private static final String KEY_WARNING_TITLE = "KEY_WARNING_TITLE";
    private static final String KEY_WARNING_MESSAGE = "KEY_WARNING_MESSAGE";

    public static WarningDialog newInstance(String title, String message) {
        WarningDialog dialog = new WarningDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WARNING_TITLE, title);
        bundle.putString(KEY_WARNING_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, or without the message key, the dialog falls back to the base class.
        // A message stored as null still has its key, so it takes the AlertDialog path.
        if (args == null || !args.containsKey(KEY_WARNING_MESSAGE)) {
            return super.onCreateDialog(savedInstanceState);
        }
        // A title passed as null is stored and given to setTitle as it is.
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(KEY_WARNING_TITLE))
                .setMessage(args.getString(KEY_WARNING_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
