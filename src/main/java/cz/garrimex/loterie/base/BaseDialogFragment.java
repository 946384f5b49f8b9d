package cz.garrimex.loterie.base;

import android.support.v4.app.DialogFragment;

/**
 * Base of the dialogs of this version.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public BaseFragmentActivity getBaseActivity() {
        return (BaseFragmentActivity) getActivity();
    }
}
