/*
 * Lists draw previews through an ArrayAdapter, rewriting the text of both the collapsed view and
 * each drop-down row with a label built from the draw's date. The base class inflates and recycles
 * the rows and fills the text view; bindPreview then replaces that text in both cases.
 */
package app.lottery.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.defaults.capitalizeFirst
import app.di4.IdResources
import app.di4.StringResources
import app.di4.ViewTypes
import app.locale.CzechLocaleZone
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import java.time.format.DateTimeFormatter

class DrawPreviewAdapter(
    context: Context,
    items: List<DrawPreview>,
) : ArrayAdapter<DrawPreview>(
    context,
    ViewTypes.itemDrawPreview,
    IdResources.drawPreviewText,
    items,
) {
    /**
     * Formats the full weekday, day, month, year and week number in Czech; capitalizeFirst is
     * applied to the result before it goes into the label.
     */
    private val dateFormatter =
        DateTimeFormatter
            .ofPattern("EEEE, d. M. yyyy, w.")
            .withLocale(CzechLocaleZone.locale)

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        bindPreview(item, view)
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val view = super.getDropDownView(position, convertView, parent)
        val item = getItem(position)
        bindPreview(item, view)
        return view
    }

    /**
     * Sets the layout the base class inflates for drop-down rows; that layout must contain the
     * same text view id, or the lookup in bindPreview fails.
     */
    init {
        setDropDownViewResource(ViewTypes.itemDrawPreviewDropDown)
    }

    private fun bindPreview(
        preview: DrawPreview?,
        view: View,
    ) {
        // A null preview leaves the text the base adapter already set.
        preview?.let {
            val textView = view.findViewById<TextView>(IdResources.drawPreviewText)!!
            val drawName = dateFormatter.format(it.drawDateTime)
            val capitalized = drawName.capitalizeFirst()

            textView.text = context.getString(StringResources.drawPreviewLabel, capitalized)
        }
    }
}
