/*
 * Shows the temporary user's steps in a RecyclerView through a ListAdapter. StepHolder looks up
 * the row's views once, and onBindViewHolder fills them from the step. Whether a step's help shows
 * is asked of TrusteaScriptProvider at every bind. StepDiff matches steps by identifier but
 * reports their contents as always changed, so each submitted list rebinds every row and picks up
 * the provider's current answer.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import config.TempUserItemConfiguration
import cz.garrimex.loterie.R
import cz.garrimex.loterie.user.tempuser.responses.FirstStepItem

/**
 * The temporary user's steps: icon, title, text and button; a dropdown step shows its help while it is open. A tap
 * on a step or its button goes to the click listener.
 */
class TempUserItemAdapter(
    private val configuration: TempUserItemConfiguration,
    private val trusteaScriptProvider: TrusteaScriptProvider,
) : ListAdapter<FirstStepItem, TempUserItemAdapter.StepHolder>(StepDiff) {

    /**
     * The default does nothing, so taps before a listener is set are ignored. The bound lambdas
     * read this field at tap time, so a later listener also applies to rows that are already
     * shown.
     */
    private var onItemClick: (FirstStepItem) -> Unit = {}

    fun setOnItemClickListener(listener: (FirstStepItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StepHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_temp_user_step, parent, false))

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        val item = getItem(position)
        // stepIcon shows while the image loads and replaces it when loading fails.
        Glide.with(holder.icon).load(item.icon).placeholder(configuration.stepIcon).error(configuration.stepIcon)
            .into(holder.icon)
        holder.title.text = item.title
        holder.text.text = item.text
        holder.help.text = item.helpText
        // The provider's answer only takes effect when the row binds again.
        holder.help.visibility = if (trusteaScriptProvider.isExpanded(item)) View.VISIBLE else View.GONE
        holder.button.text = item.buttonText
        // A null or empty button text hides the button.
        holder.button.visibility = if (item.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick(item) }
        // A tap on the button and a tap on the row report the same step.
        holder.button.setOnClickListener { onItemClick(item) }
    }

    class StepHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup runs once per holder. A layout missing the id fails here with
         * NullPointerException.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.imageTempUserStep)!!
        val title: TextView = view.findViewById<TextView>(R.id.textTempUserStepTitle)!!
        val text: TextView = view.findViewById<TextView>(R.id.textTempUserStepText)!!
        val help: TextView = view.findViewById<TextView>(R.id.textTempUserStepHelp)!!
        val button: Button = view.findViewById<Button>(R.id.buttonTempUserStep)!!
    }

    private object StepDiff : DiffUtil.ItemCallback<FirstStepItem>() {
        override fun areItemsTheSame(oldItem: FirstStepItem, newItem: FirstStepItem) = oldItem.identifier == newItem.identifier

        // A new list is sent when a dropdown opens or closes, so every step is bound again.
        override fun areContentsTheSame(oldItem: FirstStepItem, newItem: FirstStepItem) = false
    }
}
