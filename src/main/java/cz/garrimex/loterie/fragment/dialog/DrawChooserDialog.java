/*
 * Builds an alert dialog with two radio buttons for the afternoon or evening draw of one game on
 * one day, and sends the choice back to the target fragment. The date, the game and the string
 * resources for the two labels come from the newInstance arguments. onCreate restores them,
 * preferring saved state, and onSaveInstanceState stores them again. onCreateDialog inflates the
 * radio layout, sets the title from the date and calls showHideEvening, which hides the evening
 * option while today's evening draw hour is still ahead.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.app.GarrimexApp.Game;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;

/**
 * Dialog fragment that lets user choose afternoon or evening draw
 * for the given date and game.
 */
public class DrawChooserDialog extends BaseDialogFragment {

    @InjectView(R.id.radioAfternoon)
    RadioButton mRadioAfternoon;
    @InjectView(R.id.radioEvening)
    RadioButton mRadioEvening;

    /**
     * String resource ids for the radio labels; each stays 0 if neither saved state nor the
     * arguments provide it.
     */
    private int mAfternoonRes;
    private int mEveninngRes;

    public static final String KEY_DATE = "key.date";
    public static final String KEY_AFTERNOON_RES = "key.afternoon";
    public static final String KEY_EVENING_RES = "key.evening";
    public static final String KEY_DRAW = "key.draw";
    public static final String KEY_GAME = "key.game";

    /**
     * Values sent under KEY_DRAW in the result Intent.
     */
    public static final int DRAW_AFTERNOON = 1;
    public static final int DRAW_EVENING = 2;

    private String mDate;
    private GarrimexApp.Game mGame;

    private AlertDialog.Builder mBuilder;

    public static final String TAG = DrawChooserDialog.class.getSimpleName();

    /**
     * Request code passed to the target's onActivityResult for both the OK and the cancel result.
     */
    public static final int REQUEST_CODE_CHOOSER = 12345;

    public static DrawChooserDialog newInstance(String date, Game game, @StringRes int afternoonString, @StringRes int eveningString) {

        Bundle args = new Bundle();
        args.putString(KEY_DATE, date);
        args.putSerializable(KEY_GAME, game);
        args.putInt(KEY_AFTERNOON_RES, afternoonString);
        args.putInt(KEY_EVENING_RES, eveningString);

        DrawChooserDialog fragment = new DrawChooserDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value is read from the saved state when that state holds it, and falls back to the
        // arguments otherwise, as on first creation.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_DATE)) {
            mDate = savedInstanceState.getString(KEY_DATE);
        } else if (getArguments() != null && getArguments().containsKey(KEY_DATE)) {
            mDate = getArguments().getString(KEY_DATE);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_GAME)) {
            mGame = (Game) savedInstanceState.getSerializable(KEY_GAME);
        } else if (getArguments() != null && getArguments().containsKey(KEY_GAME)) {
            mGame = (Game) getArguments().getSerializable(KEY_GAME);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_AFTERNOON_RES)) {
            mAfternoonRes = savedInstanceState.getInt(KEY_AFTERNOON_RES);
        } else if (getArguments() != null && getArguments().containsKey(KEY_AFTERNOON_RES)) {
            mAfternoonRes = getArguments().getInt(KEY_AFTERNOON_RES);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENING_RES)) {
            mEveninngRes = savedInstanceState.getInt(KEY_EVENING_RES);
        } else if (getArguments() != null && getArguments().containsKey(KEY_EVENING_RES)) {
            mEveninngRes = getArguments().getInt(KEY_EVENING_RES);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_draw_chooser, null);
        ButterKnife.inject(this, v);

        mRadioAfternoon.setText(mAfternoonRes);
        mRadioEvening.setText(mEveninngRes);

        mBuilder = new AlertDialog.Builder(getBaseActivity());
        mBuilder.setView(v);
        // The date arrives as yyyy-MM-dd and is shown in the title as d. M. yyyy, without leading
        // zeros.
        mBuilder.setTitle(getString(R.string.kasicka_chooser_title, DateUtils.formatDate(mDate, "yyyy-MM-dd", "d. M. yyyy")));
        mBuilder.setPositiveButton(getString(R.string.kasicka_chooser_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Afternoon is the default, so the result is DRAW_EVENING only when the evening
                // button is checked.
                int draw = DRAW_AFTERNOON;
                if (mRadioEvening.isChecked()) {
                    draw = DRAW_EVENING;
                }
                Intent data = new Intent();
                data.putExtra(KEY_DATE, mDate);
                data.putExtra(KEY_DRAW, draw);
                data.putExtra(KEY_GAME, mGame);
                // The result goes straight to the target fragment's onActivityResult rather than
                // through an activity, so setTargetFragment must have been called before the
                // dialog is shown.
                getTargetFragment().onActivityResult(REQUEST_CODE_CHOOSER, Activity.RESULT_OK, data);
            }
        });
        mBuilder.setNegativeButton(getString(R.string.kasicka_chooser_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel sends RESULT_CANCELED with null data, so the receiver must not read
                // extras in that case.
                getTargetFragment().onActivityResult(REQUEST_CODE_CHOOSER, Activity.RESULT_CANCELED, null);
            }
        });

        // Runs after injection and before create, so the visibility and the default selection
        // apply to the dialog that is shown.
        showHideEvening();

        return mBuilder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DATE, mDate);
        outState.putSerializable(KEY_GAME, mGame);
        outState.putInt(KEY_AFTERNOON_RES, mAfternoonRes);
        outState.putInt(KEY_EVENING_RES, mEveninngRes);
    }

    private void showHideEvening() {
        // Hour of the evening draw; each case and the default leave it at 20.
        int hour = 20;
        switch (mGame) {
            case STASTNYCH10:
                hour = 20;
                break;
            case KASICKA:
                hour = 20;
                break;
            default:
                break;
        }
        //if date is today and evening draw hour hasn't come yet, hide evening draw
        Calendar calendar = DateUtils.getCalendarDate(mDate, "yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        // Copying the current hour into the parsed date makes the check compare the present hour
        // with the draw hour. Today at 14 gives 14 < 20, so evening is hidden and afternoon
        // checked; at 20 or later, or on any other day, evening is shown and checked.
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        if (DateUtils.isToday(calendar) && calendar.get(Calendar.HOUR_OF_DAY) < hour) {
            mRadioEvening.setVisibility(View.GONE);
            mRadioAfternoon.setChecked(true);
        } else {
            mRadioEvening.setVisibility(View.VISIBLE);
            mRadioEvening.setChecked(true);
        }
    }
}
