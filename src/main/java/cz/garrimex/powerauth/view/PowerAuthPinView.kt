/*
 * PIN indicator: a horizontal row of dot views, one per PIN digit, plus a hidden EditText that
 * holds the actual PIN text. setPin and clearPin write to that EditText, and its TextWatcher then
 * repaints the dots and notifies the listeners. Attributes are read before initViews, which uses
 * them to decide how many dots to build and how to size and space them.
 */
package cz.garrimex.powerauth.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import cz.garrimex.loterie.R

class PowerAuthPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Defaults, overwritten by applyAttributes when the XML supplies values; the number of dots is
     * fixed once initViews has run.
     */
    private var pinLength: Int = 4
    private var dotSize: Int = resources.getDimensionPixelSize(R.dimen.pinDotSize)
    private var dotSpacing: Int = resources.getDimensionPixelSize(R.dimen.pinDotSpacing)
    @DrawableRes private var emptyDotRes: Int = R.drawable.pinDotEmpty
    @DrawableRes private var filledDotRes: Int = R.drawable.pinDotFilled

    private lateinit var editText: EditText
    private val dotViews = mutableListOf<View>()
    private val pinChangedListeners = mutableListOf<PinChangedListener>()
    private val pinEnteredListeners = mutableListOf<PinEnteredListener>()

    fun interface PinChangedListener{
        fun onPinChanged(pin:String)
    }

    fun interface PinEnteredListener{
        fun onPinEntered(pin:String)
    }

    init {
        applyAttributes(context, attrs)
        initViews(context)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.pinView).apply {
            pinLength = getInt(R.styleable.pinView_pinLength, pinLength)
            // getLayoutDimension also accepts layout keywords such as wrap_content, which it
            // returns as negative constants.
            dotSize = getLayoutDimension(R.styleable.pinView_dotSize, dotSize)
            dotSpacing = getLayoutDimension(R.styleable.pinView_dotSpacing, dotSpacing)
            emptyDotRes = getResourceId(R.styleable.pinView_emptyDot, emptyDotRes)
            filledDotRes = getResourceId(R.styleable.pinView_filledDot, filledDotRes)
            recycle()
        }
    }

    private fun initViews(context: Context) {
        orientation = HORIZONTAL

        // Each dot gets half the spacing on both sides, so neighbours sit a full spacing apart;
        // integer division drops an odd pixel, e.g. a spacing of 9 gives margins of 4 and a gap of
        // 8.
        val halfSpacing = dotSpacing / 2
        repeat(pinLength) {
            val dotView = View(context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(dotSize, dotSize).apply {
                    setMargins(halfSpacing, 0, halfSpacing, 0)
                }
                setBackgroundResource(emptyDotRes)
            }
            dotViews.add(dotView)
            addView(dotView)
        }

        // GONE keeps the EditText out of layout and view; it only holds text, and its watcher
        // drives the dots and the listeners.
        editText = EditText(context).apply {
            visibility = View.GONE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { editedPin ->
                        val pinText = editedPin.toString()
                        val pinLen = pinText.length
                        // A dot is filled when its index is below the PIN length, e.g. a length of
                        // 2 fills dots 0 and 1 and leaves the rest empty.
                        dotViews.forEachIndexed { index, view ->
                            view.setBackgroundResource(
                                if (pinLen > index) filledDotRes else emptyDotRes,
                            )
                        }

                        // A complete PIN goes to the entered listeners, a shorter one to the changed listeners
                        if (pinLen == pinLength) {
                            pinEnteredListeners.forEach { it.onPinEntered(pinText) }
                        } else {
                            pinChangedListeners.forEach { it.onPinChanged(pinText) }
                        }
                    }
                }
            })
        }

        addView(editText)
    }

    fun addOnPinChangedListener(onPinChangedListener: PinChangedListener) {
        pinChangedListeners.add(onPinChangedListener)
    }

    fun addOnPinEnteredListener(onPinEnteredListener: PinEnteredListener) {
        pinEnteredListeners.add(onPinEnteredListener)
    }

    fun clearPin() {
        // Setting null leaves the EditText empty, so every dot turns empty and the changed
        // listeners receive "".
        editText.setText(null)
    }

    /**
     * Returns the EditText's Editable itself; callers such as the keyboard convert it with
     * toString.
     */
    fun getPin(): Editable? = editText.text

    fun setPin(pin: String) {
        // Longer input is cut to pinLength, e.g. "12345" with a length of 4 becomes "1234" and
        // reaches the entered listeners.
        editText.setText(pin.substring(0, minOf(pin.length, pinLength)))
    }
}
