/*
 * Asks for a name to save under, prefilled from the game's display name and a date, and hands any
 * non-empty name to the target fragment. newInstance stores the game ordinal, the date and a
 * duplicate flag. onCreateView reads them and prefills the field, and onViewCreated, which runs
 * after it, picks the title from the flag. An empty name keeps the dialog open and shows an alert.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class SaveDialog extends DialogFragment {
    public static final String TAG = SaveDialog.class.getSimpleName();

    @InjectView(R.id.dialog_edit)
    EditText mEdit;
    @InjectView(R.id.dialog_save_title)
    TextView mTitle;

    private boolean isDuplicateName = false;

    public static SaveDialog newInstance(GarrimexApp.Game game, String date, boolean isDuplicate) {
        SaveDialog sd = new SaveDialog();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("game", game.ordinal());
        bundle.putBoolean("isDuplicate", isDuplicate);
        sd.setArguments(bundle);
        return sd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_save, null);
        ButterKnife.inject(this, v);
        if (getArguments() != null) {
            // "game" is read with no default, so a missing key yields ordinal 0.
            GarrimexApp.Game game = GarrimexApp.Game.values()[getArguments().getInt("game")];
            isDuplicateName = getArguments().getBoolean("isDuplicate");
            String date = "";
            if(getArguments().containsKey("date")) {
                date = getArguments().getString("date");
            }
            // A non-null date gives the game name, " - ", the date and a trailing space; a null
            // date gives only the game name followed by " - ".
            mEdit.setText(getString(Utils.getGameNameRes(game)) + " - " + (date == null ? "" : date + " "));
            // Posted so the cursor moves to the end only after the new text has been applied and
            // laid out.
            mEdit.post(new Runnable() {
                @Override
                public void run() {
                    if (mEdit.getText() != null) {
                        mEdit.setSelection(mEdit.getText().length());
                    }
                }
            });
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isDuplicateName is set in onCreateView, which runs first, and stays false when there are
        // no arguments.
        if(isDuplicateName) {
            mTitle.setText(getResources().getString(R.string.dialog_save_duplicate_name_title));
        } else {
            mTitle.setText(getResources().getString(R.string.dialog_save_title));
        }
    }

    @OnClick(R.id.dialog_save_button)
    public void onSaveClick(){
        // Requires a BaseFragment target; the name is passed before the dialog dismisses itself.
        if(mEdit.getText() != null && mEdit.getText().length() != 0){
            ((BaseFragment)getTargetFragment()).onDialogSaveClick(mEdit.getText().toString());
            dismiss();
        } else {
            Crouton.makeText(getActivity(), R.string.dialog_no_name, Style.ALERT).show();
        }
    }

    @OnClick(R.id.dialog_cancel_button)
    public void onCancelClick(){
        dismiss();
    }
}
