/*
 * Inflates the bad-words dialog's layout through the solbevio module's layout id and checks that
 * it maps to DialogBadWordsBinding. It then binds an EventViewModel and clicks both buttons,
 * checking that each one posts an event on the same events LiveData.
 */
package cz.garrimex.loterie.solbevio.badwords

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.badwords.EventViewModel
import app.res2.BR
import kenticobinding.DialogBadWordsBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import solbevio.SolbevioLayouts

@RunWith(RobolectricTestRunner::class)
class BadWordsDialogBindingTest {

    @Test
    fun dialogLayoutBindsThroughItsModuleMapperAndEachButtonFiresTheCloseEvent() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()

        // The layout the dialog inflates resolves through the solbevio module's mapper.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), SolbevioLayouts.badWordsDialog, null, false
        )
        assertTrue(binding is DialogBadWordsBinding)
        binding as DialogBadWordsBinding

        val viewModel = EventViewModel()
        // setVariable returns true only if the layout declares viewModel. executePendingBindings
        // applies the click bindings now, so the clicks below reach the view model.
        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        binding.executePendingBindings()

        binding.buttonFirst.performClick()
        // Reading the content marks it handled. The second button's click must therefore post a
        // new event to be read here, and a further read of that same event gives null.
        assertNotNull(viewModel.events.value?.getContentIfNotHandled())
        binding.buttonSecond.performClick()
        assertNotNull(viewModel.events.value?.getContentIfNotHandled())
        assertNull(viewModel.events.value?.getContentIfNotHandled())
    }
}
