/*
 * Base for Compose bottom sheets that live in the host's fragment component, set up the same way
 * as the Compose fragment base. The context and the inflater are wrapped, view models come from
 * the component's factory, and composeContent draws the subclass's ComposeScreen.
 */
package webcontent

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.compose.fragment.BaseComposeBottomSheetFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Compose bottom sheet in the host's fragment component: its view models come from the program's view-model
 * factory (as panic.ui.ComposeDialogFragment for dialogs). Subclasses draw [ComposeScreen]; they inject nothing.
 */
abstract class ComposeBottomSheetFragment : BaseComposeBottomSheetFragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    /**
     * Built lazily, on the first generatedComponent call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    @Composable
    abstract fun ComposeScreen()

    @Composable
    override fun composeContent() = ComposeScreen()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check keeps the wrapper from the first attach across re-attaches.
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
    }

    /**
     * While the sheet is detached super's context is null, so this returns null too.
     */
    override fun getContext(): Context? = super.getContext()?.let { contextWrapper ?: it }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
