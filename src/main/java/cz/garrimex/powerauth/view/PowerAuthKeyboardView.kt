/*
 * Numeric PIN keypad built on a ConstraintLayout: construction first reads styled attributes into
 * resource-id fields, then inflates the keypad layout and styles its ten digit buttons, backspace
 * and biometry buttons from those ids. setupWithPinView wires it to a PowerAuthPinView in both
 * directions: key presses go through PinKeyListener as setPin calls on the pin view, and the pin
 * view's change callbacks show or hide the backspace button. The biometry button is driven
 * separately, through its public setters and its own click listener.
 */
package cz.garrimex.powerauth.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.text.ColorUtils
import cz.garrimex.loterie.R

class PowerAuthKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Ordered so that the button at index n is the key for digit n; setOnKeyClickListener relies
     * on this order.
     */
    private lateinit var numericKeyButtons: List<Button>
    private lateinit var backspaceButton: ImageButton
    private lateinit var biometryButton: ImageButton

    /**
     * Default resource ids, replaced in applyAttributes when the XML sets the matching attribute;
     * inflateLayout resolves whatever value is here at that point.
     */
    @DimenRes private var keyTextSizeRes: Int = R.dimen.keyTextSize
    /**
     * Used in inflateLayout as the smallest auto-size text size.
     */
    @DimenRes private var keyPaddingRes: Int = R.dimen.keyMinTextSize
    /**
     * Used in inflateLayout as the auto-size step granularity.
     */
    @DimenRes private var keyCornerRes: Int = R.dimen.keyTextSizeStep

    @ColorRes private var keyTextColorRes: Int = R.color.keyText

    @DrawableRes private var biometryIconRes: Int = R.drawable.biometryIcon
    @DrawableRes private var backspaceIconRes: Int = R.drawable.backspaceIcon

    fun interface BiometryClickListener {
        fun onClick()
    }

    interface KeyClickListener {
        fun onDigit(digit: Int)
        fun onBackspace()
    }

    /**
     * applyAttributes must run first, because inflateLayout resolves the dimension, colour and
     * drawable ids that it fills in.
     */
    init {
        applyAttributes(context, attrs)
        inflateLayout(context)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // getResourceId falls back to the current field value when the attribute is absent, so the
        // defaults survive; recycle releases the TypedArray, which must not be read afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.keyboardView).apply {
            keyTextSizeRes = getResourceId(R.styleable.keyboardView_keyTextSize, keyTextSizeRes)
            keyPaddingRes = getResourceId(R.styleable.keyboardView_keyMinTextSize, keyPaddingRes)
            keyCornerRes = getResourceId(R.styleable.keyboardView_keyTextSizeStep, keyCornerRes)
            keyTextColorRes = getResourceId(R.styleable.keyboardView_keyTextColor, keyTextColorRes)
            biometryIconRes = getResourceId(R.styleable.keyboardView_biometryIcon, biometryIconRes)
            backspaceIconRes = getResourceId(R.styleable.keyboardView_backspaceIcon, backspaceIconRes)
            recycle()
        }
    }

    private fun inflateLayout(context: Context) {
        // Inflating with this view as the root attaches the children here, so requireViewById can
        // find them; any missing id throws.
        LayoutInflater.from(context).inflate(R.layout.powerAuthKeyboardView, this)

        numericKeyButtons = listOf<Button>(
            requireViewById(R.id.key0),
            requireViewById(R.id.key1),
            requireViewById(R.id.key2),
            requireViewById(R.id.key3),
            requireViewById(R.id.key4),
            requireViewById(R.id.key5),
            requireViewById(R.id.key6),
            requireViewById(R.id.key7),
            requireViewById(R.id.key8),
            requireViewById(R.id.key9),
        )

        // Dimensions resolve to pixels, hence COMPLEX_UNIT_PX below; the auto-size call truncates
        // them to whole pixels with toInt.
        val keyTextSize = resources.getDimension(keyTextSizeRes)
        val keyVerticalPadding = resources.getDimension(keyPaddingRes)
        val keyHorizontalPadding = resources.getDimension(keyCornerRes)

        numericKeyButtons.forEach { button ->
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            // Text shrinks between the minimum and the key text size in the given steps
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                button,
                keyVerticalPadding.toInt(),
                keyTextSize.toInt(),
                keyHorizontalPadding.toInt(),
                TypedValue.COMPLEX_UNIT_PX,
            )
            button.setTextColor(ColorUtils.getColor(context, keyTextColorRes))
        }

        biometryButton = requireViewById(R.id.biometryButton)
        biometryButton.setImageResource(biometryIconRes)
        backspaceButton = requireViewById(R.id.backspaceButton)
        backspaceButton.setImageResource(backspaceIconRes)
    }

    /**
     * Reached only through setupWithPinView; each button holds one click listener, so a later call
     * replaces the earlier ones.
     */
    private fun setOnKeyClickListener(listener: KeyClickListener) {
        // The button at position i types the digit i
        numericKeyButtons.forEachIndexed { index, button ->
            button.setOnClickListener { listener.onDigit(index) }
        }
        backspaceButton.setOnClickListener { listener.onBackspace() }
    }

    /**
     * INVISIBLE keeps the button's space, so the keypad does not shift. The pin view calls this
     * only when the PIN is shorter than its full length, so a complete PIN leaves the backspace as
     * it was.
     */
    private fun updatePinVisibility(pin: String) {
        backspaceButton.visibility = if (pin.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
    fun setBiometryEnabled(isEnabled: Boolean) {
        biometryButton.isEnabled = isEnabled
    }

    fun setBiometryIcon(@DrawableRes resId: Int) {
        biometryButton.setImageDrawable(ColorUtils.getDrawable(context, resId))
    }

    /**
     * INVISIBLE rather than GONE keeps the cell's size in the layout.
     */
    fun setBiometryVisibility(isVisible: Boolean) {
        biometryButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setOnBiometryClickListener(onBiometryClickListener: BiometryClickListener) {
        biometryButton.setOnClickListener { onBiometryClickListener.onClick() }
    }

    /**
     * Each call adds another change listener to the pin view, which offers no way to remove it.
     */
    fun setupWithPinView(powerAuthPinView: PowerAuthPinView) {
        setOnKeyClickListener(PinKeyListener(powerAuthPinView))
        powerAuthPinView.addOnPinChangedListener { pin -> updatePinVisibility(pin) }
    }

    /**
     * Edits go through setPin, so the pin view applies its length limit and fires its own
     * listeners; for example, with PIN "12", pressing 7 sets "127".
     */
    private class PinKeyListener(private val pinView: PowerAuthPinView) : KeyClickListener {
        override fun onDigit(digit: Int) {
            val currentPin = pinView.getPin().toString()
            pinView.setPin(currentPin + digit)
        }

        override fun onBackspace() {
            val currentPin = pinView.getPin().toString()
            // maxOf keeps an empty PIN empty: "" gives substring(0, 0) instead of a negative end
            // index, while "127" gives "12".
            pinView.setPin(currentPin.substring(0, maxOf(0, currentPin.length - 1)))
        }
    }
}
