/*
 * Shows a loading dialog with a message that can be changed whether or not the dialog is currently
 * resumed. The message comes from the arguments on first creation and from saved state afterwards,
 * and onSaveInstanceState stores the latest value. setMessage writes straight to the view once the
 * dialog is resumed; otherwise it sets a flag that onResume consumes. Cancelling reports
 * RESULT_CANCELLED to onActivityResult with the target request code.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseDialogFragment;

public class LoadingDialogFragment extends BaseDialogFragment {
    private static final String KEY_MESSAGE = "message";
    public static final String TAG = "loading_dialog";

    public static final int RESULT_CANCELLED = 1;

    public static LoadingDialogFragment newInstance(String message, Fragment targetFragment,
                                                    int requestCode) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        dialog.setTargetFragment(targetFragment, requestCode);
        return dialog;
    }

    private String mMessage;
    private TextView mMessageView;
    private boolean mRefreshMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mMessage = getArguments().getString(KEY_MESSAGE);
        } else {
            mMessage = savedInstanceState.getString(KEY_MESSAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        mMessageView = (TextView) v.findViewById(R.id.dialog_message);
        mMessageView.setText(mMessage);
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The result goes to getParentFragment(), while the request code comes from the target set
        // in newInstance; the data intent is null.
        getParentFragment().onActivityResult(getTargetRequestCode(), RESULT_CANCELLED, null);
    }

    public void setMessage(String message) {
        mMessage = message;
        // Before onResume the view may not be ready, so the update is deferred through
        // mRefreshMessage.
        if (isResumed()) {
            mMessageView.setText(mMessage);
        } else {
            mRefreshMessage = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRefreshMessage) {
            mRefreshMessage = false;
            mMessageView.setText(mMessage);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString(KEY_MESSAGE, mMessage);
    }
}
