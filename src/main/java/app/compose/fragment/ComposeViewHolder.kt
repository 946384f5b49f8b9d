package app.compose.fragment

import adapter.BaseViewHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.compose.setComposeContent

/**
 * A generic view holder that uses Compose for its UI.
 *
 * To use this, your adapter must create a `ComposeView` for the item view.
 * The ViewHolder will then take this `ComposeView` and set its content.
 *
 * @param composeView The `ComposeView` instance that will display the composable content for this item.
 */
abstract class ComposeViewHolder(
    private val composeView: ComposeView
) : BaseViewHolder<Any?>(composeView) {

    /**
     * Implement this abstract function to provide the Composable content
     * for the item view.
     *
     * @param item The data object associated with this item. It can be of any type.
     * You may need to cast it to your specific data class.
     */
    @Composable
    protected abstract fun bindContent(item: Any?)

    /**
     * Each bind replaces the view's content. The item is passed to bindContent unchanged,
     * including null, so subclasses must cast and handle null themselves.
     */
    override fun bind(item: Any?) {
        composeView.setComposeContent {
            bindContent(item)
        }
    }
}
