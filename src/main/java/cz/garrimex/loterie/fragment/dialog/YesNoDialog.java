/*
 * Asks a yes/no question and forwards the answer to the target fragment. The caller must set that
 * target to a BaseFragment, since newInstance does not. The target is captured when the view is
 * created, and each button calls its callback on it before dismissing.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.base.BaseFragment;

public class YesNoDialog extends BaseDialogFragment {
    public static final String TAG = YesNoDialog.class.getSimpleName();

    private BaseFragment mTargetFragment;


    public static YesNoDialog newInstance() {
        YesNoDialog ynd = new YesNoDialog();
        return ynd;
    }


    @OnClick(R.id.dialog_no)
    public void onNoButtonClick() {
        mTargetFragment.onDialogNoClick();
        // The callback runs before dismiss, so the target gets the answer while the dialog is
        // still showing.
        getDialog().dismiss();
    }

    @OnClick(R.id.dialog_yes)
    public void onYesButtonClick() {
        mTargetFragment.onDialogYesClick();
        getDialog().dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_yes_no, null);
        ButterKnife.inject(this, v);
        // Buttons respond only after this view exists, so mTargetFragment is set before either
        // click handler can run.
        mTargetFragment = ((BaseFragment) getTargetFragment());
        return v;
    }
}
