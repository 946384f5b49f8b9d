/*
 * Base for the loyalty card screens. The fragment is its own Hilt component manager: it wraps its
 * context and its layout inflater so they reach the fragment's component, and it injects itself on
 * the first attach. The view model is resolved lazily through Hilt's fragment factory, so it is
 * created on first use and not at construction. onCreateView inflates the data binding, ties it to
 * the view lifecycle and hands it the view model. The binding exists only between onCreateView and
 * onDestroyView, and every observer helper registers on the view lifecycle owner.
 */
package cz.garrimex.loterie.loyalty.card

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import app.common.event.EventObserver
import cz.garrimex.loterie.loyalty.LoyaltyFragmentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * A loyalty card screen: inflates its layout's binding (with the view model as its variable), keeps its view model
 * (created by the Hilt factory of the fragment's component) and has its fields injected once attached.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @param:LayoutRes private val layoutResId: Int,
    viewModelClass: KClass<VM>,
) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built on first use, which is the first generatedComponent call; onAttach makes that call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Created on the first getContext call that has a host context, then reused; it is never
     * reset.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Makes sure the fields are injected only once, even if the fragment is attached again.
     */
    private var injected = false
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBinding: B? = null

    /**
     * The store, factory and extras are supplied through lambdas, so none is read until viewModel
     * is first accessed.
     */
    private val viewModelLazy = ViewModelLazy(viewModelClass, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    /**
     * Open, so a subclass can return a different view model; the binding gets whatever this
     * returns.
     */
    protected open val viewModel: VM get() = viewModelLazy.value

    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that can outlive the
     * view should check isViewAvailable first.
     */
    protected val binding: B get() = viewBinding!!

    /** Whether the view (and its binding) still exists. */
    protected fun isViewAvailable(): Boolean = viewBinding != null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Returns null while detached, as Fragment does; otherwise it returns the host context wrapped
     * so that lookups through it reach the fragment component.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    /**
     * The cast requires the fragment component to implement LoyaltyFragmentInjector. Injection
     * runs after super.onAttach, once the fragment has a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as LoyaltyFragmentInjector).injectLoyaltyFragment(this)
        }
    }

    /**
     * Views inflated for this fragment get a context wrapped for the fragment component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory wraps the default one: view models known to Hilt get their dependencies, and
     * other view models fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The lifecycle owner must be set before the variable. FragmentLoyaltyCardBinding.setVariable
     * observes LiveData with getLifecycleOwner, which would otherwise still be unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate<B>(inflater, layoutResId, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVariable(app.res2.BR.viewModel, viewModel)
        }
        return viewBinding?.root
    }

    /**
     * Lets go of the binding so it does not keep the destroyed view alive while the fragment
     * itself lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Must be called after onCreateView. Each new view needs its own registration, and the
     * observer is removed when the view is destroyed.
     */
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    /** A state's every value (a state, unlike an event, is handed again to a new view). */
    protected fun <T> observeState(liveData: LiveData<T>, observer: (T) -> Unit) = observe(liveData, observer)

    /**
     * Observes through EventObserver, which receives Event values and hands their contents to the
     * observer.
     */
    protected fun <T> observeEvent(liveData: LiveData<Event<T>>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { observer(it) })
    }
}
