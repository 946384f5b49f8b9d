/*
 * Base activity that binds a layout through data binding, exposes a lazily created view model and
 * forces a fixed locale on its context. Subclasses pass the layout and the view model class. They
 * call initBinding themselves after onCreate, which inflates the layout and hands it the view
 * model as the viewModel variable. They use observe and observeOnce to follow LiveData tied to
 * this activity's lifecycle. attachBaseContext runs before onCreate, so the locale covers the
 * resources the activity loads.
 */
package app.toolbar

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.common.event.Event
import app.common.event.EventObserver
import app.locale.CzechLocaleZone
import app.res2.BR
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KClass

@Suppress("MemberVisibilityCanBePrivate")
abstract class BindingActivity<VM : ViewModel>(
    @param:LayoutRes
    private val layoutRes: Int,
    viewModelClass: KClass<VM>
) : AppCompatActivity() {
    /**
     * Set only by initBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: ViewDataBinding

    /**
     * The view model is created on first read and kept in this activity's store, so the same
     * instance is returned across configuration changes.
     */
    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    protected open val viewModel: VM get() = viewModelLazy.value

    protected fun initBinding() {
        dataBinding = DataBindingUtil.setContentView(this@BindingActivity, layoutRes)
        dataBinding.lifecycleOwner = this@BindingActivity
        // setVariable returns false when the layout declares no viewModel variable, and that
        // result is ignored here.
        dataBinding.setVariable(BR.viewModel, viewModel)
    }

    fun <T> observe(liveData: LiveData<T>, observeFun: (T) -> Unit) =
        liveData.run {
            observe(this@BindingActivity, LiveDataObserver<T> { observeFun(it) })
        }

    fun <T> observeOnce(liveData: LiveData<Event<T>>, observeFun: (T) -> Unit) =
        liveData.run {
            observe(this@BindingActivity, EventObserver(observeFun))
        }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(wrapLocale(newBase))
    }

    /**
     * Only the locale from CzechLocaleZone is set on the new configuration, which is applied over
     * the base one; a null base is passed on as null.
     */
    private fun wrapLocale(newBase: Context?): Context? {
        return newBase?.let {
            val newConfig = Configuration().apply { setLocale(CzechLocaleZone.locale) }
            newBase.createConfigurationContext(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge - Transparent bars
        enableEdgeToEdge()
    }

    private class LiveDataObserver<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) = function(value)
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hash follow the wrapped function instead of the wrapper's identity, so two
         * wrappers around the same function compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
