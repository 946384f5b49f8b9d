/*
 * Base fragment for the e-scratch banner. It inflates layoutId and wraps the view in
 * EscratchBannerBinding. It gets its view model through Hilt's factory and attaches to a Hilt
 * fragment component by wrapping its context and inflater. Two LiveData helpers tie observers to
 * the view's lifecycle, so they stop when the view is destroyed.
 */
package cz.garrimex.loterie.ralverex.banner

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import databinding.EscratchBannerBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The e-scratch banner's base: its layout bound by [EscratchBannerBinding], its view model ([model]) from the
 * program's view-model factory (the host's fragment component), and its view model's events observed with the view.
 */
abstract class BaseFragment<B : EscratchBannerBinding, VM : ViewModel>(
    private val layoutId: Int,
    vmClass: KClass<VM>,
) : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Made on the first attach and kept afterwards, so a later attach reuses the first wrapper.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * lazy builds the manager on the first generatedComponent() call only.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * With no factory given, createViewModelLazy uses defaultViewModelProviderFactory, which is
     * Hilt's factory below. The model is created on first use.
     */
    protected val model: VM by createViewModelLazy(vmClass, { viewModelStore })

    private var viewBinding: B? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that span, reading binding
     * throws NullPointerException.
     */
    protected val binding: B get() = viewBinding!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        // Whatever B a subclass names, the object built here is an EscratchBannerBinding. The cast
        // is unchecked, so a narrower B would fail only where binding is used as that type.
        viewBinding = EscratchBannerBinding(view) as B
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that views destroyed with the fragment's view are no longer
        // referenced.
        viewBinding = null
    }

    /**
     * The block gets the content that getContentIfNotHandled returns and is skipped when that is
     * null. viewLifecycleOwner must already exist, so this must be called after onCreateView.
     */
    protected fun <T> LiveData<Event<T>>.observe(block: (T) -> Unit) =
        observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let(block) }

    /**
     * Null values are skipped, so block always receives a non-null T.
     */
    protected fun <T> LiveData<T?>.observeNotNull(block: (T) -> Unit) =
        observe(viewLifecycleOwner) { value -> value?.let(block) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
    }

    /**
     * Null while detached. Once attached, this returns the wrapper, or the raw context if no
     * wrapper has been made yet.
     */
    override fun getContext(): Context? = super.getContext()?.let { contextWrapper ?: it }

    /**
     * The clone's wrapped context lets views inflated here resolve dependencies from this
     * fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }
}
