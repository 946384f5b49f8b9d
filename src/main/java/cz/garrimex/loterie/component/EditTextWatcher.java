package cz.garrimex.loterie.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Number input of the keyboard input dialog; the dialog adds its text watcher to it.
 */
public class EditTextWatcher extends EditText {

    public EditTextWatcher(Context context) {
        super(context);
    }

    public EditTextWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
