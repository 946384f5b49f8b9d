/*
 * Hooks a data-binding fragment into Hilt's fragment component. The first attach caches a wrapper
 * of the host context and passes the subclass once to HowCylalixListener.onHowCylalixOpened. From
 * then on getContext answers with the wrapper. Inflaters are cloned around a new component
 * wrapper, and view models come from Hilt's fragment factory with the default factory as its
 * delegate. A lazy component manager serves both generatedComponent and that single call.
 */
package cz.garrimex.loterie.cylalix.howsyndicatesworks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.syndicate.help.HowCylalixListener
import app.toolbar.BindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The Hilt base of how syndicates work (the entry point's generated superclass): the fragment's component, its
 * context wrapper, the component's view-model factory and the injection of [HowCylalixWorksFragment].
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(layoutResId: Int, viewModelClazz: KClass<VM>) :
    BindingFragment<B, VM>(layoutResId, viewModelClazz), GeneratedComponentManager<Any> {
    /**
     * Filled on the first call to injectContext and reused after that; nothing resets it.
     */
    private var injectedContext: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards the one-time call in inject, since two attach paths reach it.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun injectContext() {
        // Uses the superclass context, because this class's getContext would loop back here.
        if (injectedContext == null) injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
    }

    private fun inject() {
        if (!injected) {
            // Flipped before the listener call, so an exception there does not cause a second
            // attempt. The cast fails for any subclass other than HowCylalixWorksFragment.
            injected = true
            (generatedComponent() as HowCylalixListener).onHowCylalixOpened(this as HowCylalixWorksFragment)
        }
    }

    override fun getContext(): Context? {
        // Returns null before attach and after detach, even though a wrapper may still be cached.
        if (super.getContext() == null) return null
        injectContext()
        return injectedContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Order matters: the host context exists only after super.onAttach.
        injectContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        // Also entered from the Context overload when the host is an activity, so this body runs
        // twice on one attach; only the first pass does any work.
        super.onAttach(activity)
        injectContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call builds a new wrapper around the inflater, so views see the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
