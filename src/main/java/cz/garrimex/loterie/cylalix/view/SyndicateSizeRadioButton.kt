package cz.garrimex.loterie.cylalix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * One syndicate size choice of the size step: a card with the size's letter, its title and its share subtitle,
 * checked when the size is the chosen one.
 */
class SyndicateSizeRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {
    private val radio = RadioButton(context).apply { isClickable = false }
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        isCheckable = true
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(radio)
            addView(titleView)
            addView(subtitleView)
        })
    }

    fun setSize(size: String) {
        radio.text = size
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        radio.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        radio.isEnabled = enabled
    }
}
