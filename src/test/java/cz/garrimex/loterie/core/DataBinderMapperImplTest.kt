/*
 * Checks under Robolectric that inflating the base layout id through DataBindingUtil gives the
 * coordinator-toolbar binding class, and that its toolbar and frame views are set. This shows that
 * the data binding mapper resolves that layout id to that binding.
 */
package cz.garrimex.loterie.core

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.includes.CoordinatorToolbarBinding
import app.res2.LayoutIds
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun baseLayoutInflatesToItsBindingWithItsViewsBound() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the built activity before setup() runs onCreate, so layouts inflated
        // from its context carry the Material Components theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), LayoutIds.base_layout, null, false
        )

        // The type is asserted before the cast, so a wrong mapping fails as an assertion and not
        // as a ClassCastException.
        assertTrue(binding is CoordinatorToolbarBinding)
        binding as CoordinatorToolbarBinding
        assertNotNull(binding.toolbar)
        assertNotNull(binding.frame)
    }
}
