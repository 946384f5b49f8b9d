/*
 * A custom view that shows a one-time code as a row of text views, each mirroring one character of
 * a single EditText. Each text change in the EditText rewrites every child's character and enabled
 * state, then reports the whole string to onOtpEntryChanged. Tapping anywhere on the view focuses
 * the EditText and asks for the soft keyboard. setOtpText and clearOtp both go through the same
 * watcher, so they also notify the listener.
 */
package cz.garrimex.loterie.user.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.defaults.orEmpty
import app.otp.OtpEntryListener
import cz.garrimex.loterie.user.R

class OtpEntryView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var editText: EditText
    private lateinit var otpLayout: LinearLayout

    var onOtpEntryChanged: OtpEntryListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_otp_entry, this, true)

        initViews()
    }

    private fun initViews() {
        editText = findViewById<EditText>(R.id.et__view_otp_entry__otp)!!
        otpLayout = findViewById<LinearLayout>(R.id.ll__view_otp_entry__otp)!!

        setOnClickListener(this)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every child of the row is cast to TextView, so the layout must hold only
                // TextViews or this cast throws.
                otpLayout.children.forEachIndexed { index, view ->
                    (view as TextView).apply {
                        // Positions past the typed length get empty text, so deleting characters
                        // blanks the trailing boxes.
                        text = s?.getOrNull(index)?.toString().orEmpty()
                        // The box right after the last typed character stays enabled too: with
                        // "12" typed, boxes 0, 1 and 2 are enabled and box 3 onward are disabled.
                        isEnabled = s.orEmpty().length >= index
                    }
                }
                // Fires on every change, including programmatic ones, with an empty string when
                // the text is null.
                onOtpEntryChanged?.onOtpEntered(s.orEmpty().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    override fun onClick(v: View?) {
        with(editText) {
            requestFocus()
            val imm = this@OtpEntryView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setOtpText(text: String) {
        // Skipping an identical value avoids running the watcher and the listener again for a text
        // that did not change.
        if (getText() != text) {
            editText.setText(text)
        }
    }

    fun clearOtp() {
        editText.setText("")
    }

    private fun getText() = editText.text.toString()
}
