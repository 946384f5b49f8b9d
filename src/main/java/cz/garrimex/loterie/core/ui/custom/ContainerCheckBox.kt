/*
 * Card-styled checkbox: a MaterialCardView inflates a layout with a checkbox, title and subtitle,
 * and mirrors its own checked state onto them. The card owns the state, not the inner checkbox.
 * setChecked pushes it to the checkbox tint and value and to the text views' selected flag, then
 * calls the listener.
 */
package cz.garrimex.loterie.core.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import cz.garrimex.loterie.core.R
import app.defaults.fromHtmlText
import views.setVisible

@Suppress("MemberVisibilityCanBePrivate", "UNUSED")
class ContainerCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Called on every setChecked call, even when the state does not change, with the inner
     * checkbox as the button argument.
     */
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private val checkedTintList: ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.container_selected_tint))
    private val checkBox: MaterialCheckBox
    private val titleView: MaterialTextView
    private val subtitleView: MaterialTextView

    fun setContentColor(colorStateList: ColorStateList?) {
        titleView.setTextColor(colorStateList)
        subtitleView.setTextColor(colorStateList)
    }

    fun setTitle(title: String) {
        titleView.text = title.fromHtmlText()
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
        // An empty string hides the subtitle view; any other text shows it.
        subtitleView.setVisible(subtitle.isNotEmpty())
    }

    override fun setChecked(isChecked: Boolean) {
        super.setChecked(isChecked)
        // Checked uses the resource tint read once at construction; unchecked clears the tint to
        // null.
        checkBox.buttonTintList = checkedTintFor(isChecked)
        checkBox.isChecked = isChecked
        titleView.isSelected = isChecked
        subtitleView.isSelected = isChecked
        // Reports the card's state as read back after super.setChecked, rather than the argument.
        onCheckedChangeListener?.onCheckedChanged(checkBox, this.isChecked)
    }

    private fun checkedTintFor(isChecked: Boolean): ColorStateList? {
        return if (isChecked) {
            checkedTintList
        } else {
            null
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_container_checkbox, this, true)
        setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.container_background))
        shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(context.resources.getDimension(R.dimen.container_corner_radius))
            .build()
        checkBox = requireViewById(R.id.checkBox)
        titleView = requireViewById(R.id.checkBoxTitle)
        subtitleView = requireViewById(R.id.checkBoxSubtitle)
        // Removes the card's own check icon, leaving the inner checkbox as the only mark.
        setCheckedIcon(null)
        isClickable = true
        isFocusable = true
        isCheckable = true
    }
}
