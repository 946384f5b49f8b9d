/*
 * Card-styled radio option: a MaterialCardView inflates a layout with a radio button, title,
 * subtitle, calendar group, colour swatch and icon. setChecked mirrors the card's state onto the
 * radio button's tint and value and the text views' selected flag, then calls the listener.
 * setEnabled forwards the enabled flag to the radio button and both text views. setContentColor
 * colours the text and derives one solid colour for the swatch and icon.
 */
package cz.garrimex.loterie.core.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import cz.garrimex.loterie.core.R
import app.defaults.fromHtmlText
import views.setVisible

class ContainerRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MaterialCardView(context, attrs, defStyleAttr) {
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Public and read on each setChecked, so a new tint shows from the next setChecked call on.
     */
    var selectedButtonTint: ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.container_selected_tint))
    private val radioButton: MaterialRadioButton
    private val titleView: MaterialTextView
    private val subtitleView: MaterialTextView
    private val calendarGroup: Group
    private val colorView: View
    private val iconView: ImageView

    /**
     * Shows or hides every view in the layout's calendarGroup together.
     */
    fun setCalendarVisible(isVisible: Boolean) {
        calendarGroup.isVisible = isVisible
    }

    fun setBoldTitle(shouldBeBold: Boolean) {
        // Keeps the current typeface and changes only its style.
        titleView.setTypeface(
            titleView.typeface,
            if (shouldBeBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            },
        )
    }

    override fun setChecked(isChecked: Boolean) {
        super.setChecked(isChecked)
        radioButton.buttonTintList = selectedTintFor(isChecked)
        radioButton.isChecked = isChecked
        titleView.isSelected = isChecked
        subtitleView.isSelected = isChecked
        // The listener gets the radio button and the card's state as read after super.setChecked,
        // on every call.
        onCheckedChangeListener?.onCheckedChanged(radioButton, this.isChecked)
    }

    private fun selectedTintFor(isChecked: Boolean): ColorStateList? {
        return if (isChecked) {
            selectedButtonTint
        } else {
            null
        }
    }

    /**
     * Returns null for a null list; otherwise the list's colour for the selected and enabled
     * state, or the container_selected_tint resource when no state spec in the list matches.
     */
    private fun selectedStateColor(colorStateList: ColorStateList?) =
        colorStateList?.getColorForState(
            intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled),
            ContextCompat.getColor(context, R.color.container_selected_tint)
        )

    fun setContentColor(colorStateList: ColorStateList?) {
        titleView.setTextColor(colorStateList)
        subtitleView.setTextColor(colorStateList)
        // A null list leaves the swatch background and icon tint as they were.
        selectedStateColor(colorStateList)?.let {
            colorView.setBackgroundColor(it)
            iconView.imageTintList = ColorStateList.valueOf(it)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only these three views follow the enabled state; the swatch, icon and calendar group do
        // not.
        listOf(radioButton, titleView, subtitleView).forEach { textView ->
            textView.isEnabled = enabled
        }
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
        subtitleView.setVisible(subtitle.isNotEmpty())
    }

    fun setTitle(title: String) {
        titleView.text = title.fromHtmlText()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_container_radiobutton, this, true)
        setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.container_background))
        shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(context.resources.getDimension(R.dimen.container_corner_radius))
            .build()
        radioButton = requireViewById(R.id.radioButton)
        calendarGroup = requireViewById(R.id.calendarGroup)
        titleView = requireViewById(R.id.radioButtonTitle)
        subtitleView = requireViewById(R.id.radioButtonSubtitle)
        colorView = requireViewById(R.id.colorView)
        iconView = requireViewById(R.id.iconView)
        // Removes the card's own check icon, so the radio button is the only selection mark.
        setCheckedIcon(null)
        isClickable = true
        isFocusable = true
        isCheckable = true
    }
}
