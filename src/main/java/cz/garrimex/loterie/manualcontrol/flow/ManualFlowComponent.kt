package cz.garrimex.loterie.manualcontrol.flow

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** The entry point through which the manual entry's screens have their injected fields filled. */
interface ManualControlInjector {
    fun injectManualControlFragment(fragment: Fragment)
}

/**
 * Hilt's part of a manual entry screen, which each of its bases hands on: the fragment's component, its context,
 * its injection (once) and the factory of its view models.
 */
class ManualFlowComponent(private val fragment: Fragment) {
    private val componentManager by lazy { FragmentComponentManager(fragment) }
    private var componentContext: ContextWrapper? = null
    private var injected = false

    fun component(): Any = componentManager.generatedComponent()

    fun context(base: Context?): Context? = base?.let {
        componentContext ?: FragmentComponentManager.createContextWrapper(it, fragment).also { wrapper -> componentContext = wrapper }
    }

    fun inject() {
        if (!injected) {
            injected = true
            (component() as ManualControlInjector).injectManualControlFragment(fragment)
        }
    }

    fun inflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    fun factory(default: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, default)
}
