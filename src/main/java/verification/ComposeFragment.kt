/*
 * Base for Compose fragments that live in the host's fragment component. It wraps the context and
 * the layout inflater with this fragment and swaps in the component's view-model factory.
 * composeContent only draws the subclass's ComposeScreen.
 */
package verification

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.compose.fragment.BaseComposeFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Compose screen in the host's fragment component: its view models come from the program's view-model factory.
 * Subclasses draw [ComposeScreen]; they inject nothing themselves.
 */
abstract class ComposeFragment : BaseComposeFragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    /**
     * Lazy, so the manager is built on the first component request, not when the fragment is
     * constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    @Composable
    abstract fun ComposeScreen()

    @Composable
    override fun composeContent() = ComposeScreen()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created only on the first attach, so later re-attaches reuse the same wrapper.
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
    }

    /**
     * Returns null while the fragment is detached, because super's context is null then; otherwise
     * it returns the wrapper.
     */
    override fun getContext(): Context? = super.getContext()?.let { contextWrapper ?: it }

    /**
     * Views inflated here get a context wrapped with this fragment, so they reach the same
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
