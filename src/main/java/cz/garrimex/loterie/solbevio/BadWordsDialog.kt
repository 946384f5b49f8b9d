/*
 * A dialog whose only content is a back button that pops the navigation stack.
 */
package cz.garrimex.loterie.solbevio

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import components.BackButton
import extensions.navigateBack
import resources.ResourceIds

class BadWordsDialog : BaseDialogFragment() {

    @Composable
    override fun ComposeScreen() {
        BackButton(onClick = {
            findNavController().navigateBack()
        })
    }

    companion object {
        /**
         * Exposed as a static field, readable from Java.
         */
        @JvmField
        val RESOURCE_ID = ResourceIds.BAD_WORDS_DIALOG
    }
}
