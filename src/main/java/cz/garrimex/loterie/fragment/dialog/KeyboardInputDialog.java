/*
 * Shows a grid of numeric fields for entering one column of a lottery ticket, then writes the
 * accepted numbers back into the CheckFragment that targets it. newInstance packs column position,
 * game, range and field count into arguments. onCreateView reads them, seeds mNumbers from the
 * column's current values and builds rows of up to six fields prefilled with those values. A
 * TextWatcher on each field checks two-digit entries as they are typed and moves focus on. On OK,
 * saveNumbersToTicket re-reads every field, validates again and, only if all pass, replaces the
 * column and notifies the parent before dismissing.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.component.EditTextWatcher;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyboardInputDialog extends BaseDialogFragment {
    public static String TAG = KeyboardInputDialog.class.getSimpleName();

    @InjectView(R.id.keyboard_fill_ok)
    Button mKeyboardFillOk;

    /**
     * Field tags are laid out row by row, so tag / ITEMS_IN_ROW picks the row and tag %
     * ITEMS_IN_ROW the position within it.
     */
    final int ITEMS_IN_ROW = 6;
    @InjectView(R.id.keyboard_input_title)
    TextView mKeyboardTitle;

    @InjectView(R.id.keyboard_input_container)
    LinearLayout mInputContainer;

    CheckFragment mParentFragment;
    int mPosition;

    /**
     * The initial 1 is overwritten in onCreateView by the "min" argument, which defaults to 0.
     */
    int mMin = 1, mMax;

    /**
     * One slot per field, indexed by field tag; null means the field holds no accepted two-digit
     * number. It is used only for duplicate checks while typing.
     */
    List<Integer> mNumbers = new ArrayList<Integer>();


    /**
     * min and max are inclusive bounds and count is the number of fields. The caller must also set
     * a CheckFragment as the target fragment, because onCreateView casts getTargetFragment() to
     * it.
     */
    public static KeyboardInputDialog newInstance(int currentColumnPosition, int game, int min, int max, int count) {
        KeyboardInputDialog d = new KeyboardInputDialog();
        Bundle args = new Bundle();
        args.putInt("game", game);
        args.putInt("currentColumn", currentColumnPosition);
        args.putInt("min", min);
        args.putInt("max", max);
        args.putInt("count", count);
        d.setArguments(args);
        return d;
    }


    @OnClick(R.id.keyboard_fill_ok)
    @Optional
    public void onOkClick() {
        // Validation failures leave the dialog open, so the user can correct fields after the
        // toasts.
        if (saveNumbersToTicket()) {
            mParentFragment.doAfterKeyboardInput();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_keyboard_input, null);
        ButterKnife.inject(this, v);
        // The game argument is an ordinal into GarrimexApp.Game.values(). A value outside that range
        // throws ArrayIndexOutOfBoundsException.
        GarrimexApp.Game game = GarrimexApp.Game.values()[getArguments().getInt("game", 0)];

        mMin = getArguments().getInt("min", 0);
        mMax = getArguments().getInt("max", 0);
        // This must be set before initNumberList and initKeyboardInputViews, which both read the
        // ticket through it.
        mParentFragment = ((CheckFragment) getTargetFragment());
        mPosition = getArguments().getInt("currentColumn", 0);
        int count = getArguments().getInt("count", 6);

        // Runs before the views are built, so every tag below count already has a slot when a
        // watcher calls mNumbers.set.
        initNumberList(count);

        initKeyboardInputViews(count);

        return v;
    }

    /**
     * Copies the column's sorted values into mNumbers and pads them with null up to count; values
     * beyond count are dropped. Example: column [7, 3] with count 6 gives [3, 7, null, null, null,
     * null].
     */
    private void initNumberList(int count) {
        List<Integer> numbers = mParentFragment.getTicket().getColumnAtPosition(mPosition);
        Collections.sort(numbers);
        for (int i = 0; i < count; i++) {
            if (numbers.size() > i) {
                mNumbers.add(numbers.get(i));
            } else {
                mNumbers.add(null);
            }
        }
    }

    public void initKeyboardInputViews(int count) {
        mInputContainer.removeAllViews();

        List<Integer> numbers = mParentFragment.getTicket().getColumnAtPosition(mPosition);
        Collections.sort(numbers);
        // Example: count 6 gives rowCount 2 and a first row of 6 fields, then the second pass
        // breaks because 1 + 6 > 6. Count 10 gives a full row of 6, then a row of 10 - 12 + 6 = 4
        // fields.
        int rowCount = count / ITEMS_IN_ROW + 1;
        for (int i = 0; i < rowCount; i++) {
            LinearLayout editContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_input_edit_container, null);
            if (i + ITEMS_IN_ROW > count && i != 0) {
                break;
            }
            // Fields left after this row; a negative value marks the last, partial row, which
            // holds ii + ITEMS_IN_ROW fields.
            int ii = count - ITEMS_IN_ROW * (i + 1);
            ii = ii < 0 ? ii + ITEMS_IN_ROW : ITEMS_IN_ROW;
            for (int j = 0; j < ii; j++) {
                EditTextWatcher et = (EditTextWatcher) ((getActivity()).getLayoutInflater().inflate(R.layout.item_input_edittext, null));
                int tag = i * ITEMS_IN_ROW + j;
                GarrimexLog.i(TAG, "Adding editText with TAG: " + tag);
                // The tag is the field's flat index, matching its slot in mNumbers and the index
                // requestNextEditText expects.
                et.setTag(tag);

                if (numbers.size() > tag) {
                    //Setting old values
                    et.setText(String.valueOf(numbers.get(tag)));
                }
                // The watcher is attached after the prefill, so setting old values triggers no
                // validation or focus move.
                et.addTextChangedListener(new OnInputTextChangedListener(getActivity(), et));
                editContainer.addView(et);
            }
            mInputContainer.addView(editContainer);
        }
    }

    /**
     * Parses each field in display order; empty or non-numeric fields throw and are skipped, so
     * fewer numbers than fields may be saved. A number is rejected with a toast if it repeats an
     * earlier accepted one or lies outside mMin..mMax inclusive. The loop keeps going after a
     * rejection, so several toasts can appear, and the result is true only when none occurred.
     */
    private boolean saveNumbersToTicket() {
        boolean correct = true;
        List<Integer> numbers = new ArrayList();
        for (int i = 0; i < mInputContainer.getChildCount(); i++) {
            LinearLayout inputContainer = (LinearLayout) mInputContainer.getChildAt(i);
            for (int j = 0; j < inputContainer.getChildCount(); j++) {
                EditTextWatcher editText = (EditTextWatcher) inputContainer.getChildAt(j);
                String text = editText.getText().toString();
                try {
                    int number = Integer.parseInt(text);
                    if (numbers.contains(number)) {
                        Toast.makeText(getActivity(), getString(R.string.check_duplicate_number_1) + " " + number + " " + getString(R.string.check_duplicate_number_2), Toast.LENGTH_LONG).show();
                        correct = false;
                    } else if (number < mMin || number > mMax) {
                        Toast.makeText(getActivity(), getString(R.string.check_out_of_range_1) + " " + number + " " + getString(R.string.check_out_of_range_2), Toast.LENGTH_LONG).show();
                        correct = false;
                    } else {
                        numbers.add(number);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (correct) {
            GarrimexLog.i(TAG, "correct input");
            // Replaces the column by removing it, then appending the accepted numbers in field
            // order to the list the ticket returns for the same position.
            mParentFragment.getTicket().removeColumn(mPosition);
            mParentFragment.getTicket().getColumnAtPosition(mPosition).addAll(numbers);
        } else {
            GarrimexLog.w(TAG, "correct input");
        }
        return correct;
    }

    /**
     * Focuses the field with the given tag if it exists; past the last field the row is null or
     * too short, and focus stays where it is. Example: tag 6 maps to row 1, index 0.
     */
    private void requestNextEditText(int editTextTag) {
        LinearLayout inputContainer = (LinearLayout) mInputContainer.getChildAt(editTextTag / ITEMS_IN_ROW);
        int editTextIndex = editTextTag%ITEMS_IN_ROW;
        if (inputContainer != null  && inputContainer.getChildCount() > editTextIndex) {
            ((EditTextWatcher) inputContainer.getChildAt(editTextTag%ITEMS_IN_ROW)).requestFocus();
        }
    }

    /**
     * Class handling filling the managment of the editTexts
     */
    public class OnInputTextChangedListener implements TextWatcher {

        private Context mContext;
        private EditText mEditText;

        public OnInputTextChangedListener(Context context, EditText editText) {
            mContext = context;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Acts only on two-character text. Out-of-range values and duplicates of another slot
         * clear the field; otherwise the number is stored and focus moves to the next tag. A parse
         * failure leaves number at -1.
         */
        @Override
        public void afterTextChanged(Editable s) {
            GarrimexLog.i(TAG, "afterTextChanged");
            // Any edit drops this field's previous value until a valid number is entered again.
            mNumbers.set((Integer) mEditText.getTag(), null);
            int number = -1;
            try {
                number = Integer.parseInt(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            GarrimexLog.i(TAG, "number: " + number);
            if (number != -1 && (number > mMax || number < mMin) && s.length() == 2) {
                Toast.makeText(mContext, mContext.getString(R.string.check_out_of_range_1) + " " + number + " " + mContext.getString(R.string.check_out_of_range_2), Toast.LENGTH_LONG).show();
                // Clearing re-enters this method with empty text, which nulls the slot again and
                // parses to -1, so nothing further happens.
                mEditText.setText("");
            } else if (s.length() == 2) {
                // This field's slot was nulled above, so the field never counts as a duplicate of
                // itself.
                if (mNumbers.contains(number)) {
                    Toast.makeText(getActivity(), getString(R.string.check_duplicate_number_1) + " " + number + " " + getString(R.string.check_duplicate_number_2), Toast.LENGTH_LONG).show();
                    mEditText.setText("");
                } else {
                    mNumbers.set((Integer)mEditText.getTag(), number);
                    KeyboardInputDialog.this.requestNextEditText(((Integer)mEditText.getTag()) + 1);
                }
            }
        }
    }


}
