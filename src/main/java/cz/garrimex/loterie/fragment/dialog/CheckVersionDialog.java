/*
 * Shows an update notice that cannot be cancelled by the back key or an outside tap. One button
 * opens the download address in a browser. Unless the update is forced, a second button continues
 * into MainActivity and finishes the current activity. The message, the address and the forced
 * flag travel through the fragment arguments set by newInstance and are read in onCreateView.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.MainActivity;
import cz.garrimex.loterie.R;

/**
 * Warning dialog that guides user to new version.
 * This can force user to download new version or skip it
 *
 * @see WarningDialog
 */
public class CheckVersionDialog extends WarningDialog {

    @InjectView(R.id.dialog_message)
    TextView mDialogMessage;
    @InjectView(R.id.dialog_update_button_skip)
    Button mButtonSkip;

    private String mDownloadLink;
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_DOWNLOAD_LINK = "KEY_DOWNLOAD_LINK";
    private static final String KEY_FORCED = "KEY_FORCED";

    /**
     * forced is unboxed when it is stored, so a null value throws NullPointerException.
     */
    public static CheckVersionDialog newInstance(String message, String downloadLink, Boolean forced) {
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_DOWNLOAD_LINK, downloadLink);
        bundle.putBoolean(KEY_FORCED, forced);
        checkVersionDialog.setArguments(bundle);
        return checkVersionDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_update, null);
        ButterKnife.inject(this, v);

        getDialog().setTitle(getString(R.string.check_version_title));

        mDialogMessage.setText(getArguments().getString(KEY_MESSAGE));

        boolean forced = getArguments().getBoolean(KEY_FORCED);
        // A forced update hides the skip button, which leaves the update button as the only way
        // out of the dialog.
        mButtonSkip.setVisibility(forced ? View.GONE : View.VISIBLE);

        mDownloadLink = getArguments().getString(KEY_DOWNLOAD_LINK);
        //validate download link in case it doesn't start with http://
        if (mDownloadLink != null && !mDownloadLink.startsWith("http")) {
            mDownloadLink = "http://" + mDownloadLink;
        }

        setCancelable(false);

        return v;
    }

    @OnClick(R.id.dialog_update_button)
    public void onUpdateClick() {
        // Opening the browser does not dismiss the dialog, so it is still there when the user
        // returns.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadLink));
        startActivity(browserIntent);
    }

    @OnClick(R.id.dialog_update_button_skip)
    public void onSkipClick() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
