/*
 * Inflates the Google Play rating dialog's layout through DataBindingUtil and checks that it
 * resolves to the expected binding class. It then binds a RatingViewModel over a
 * GooglePlayRatingDataStore and clicks each control to see which event it posts. Each event is
 * read through getContentIfNotHandled.
 */
package cz.garrimex.loterie.rating

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.filter.binding.FilterSheetBinding
import app.rating.RatingViewModel
import app.rating2.GooglePlayRatingDataStore
import app.res2.BR
import app.resources2.LayoutIds
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingDialogBindingTest {

    @Test
    fun ratingLayoutBindsThroughItsModuleMapperAndEachControlFiresItsEvent() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // As with any Material layout here, the theme must be applied before setup() creates the
        // activity.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()

        // The Google Play rating dialog's layout resolves through the rating module's mapper.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), LayoutIds.iconId, null, false
        )
        assertTrue(binding is FilterSheetBinding)
        binding as FilterSheetBinding

        val viewModel = RatingViewModel(GooglePlayRatingDataStore(activity))
        // setVariable returns true only when the layout declares that variable.
        // executePendingBindings then applies the bindings, click listeners included, at once
        // rather than on a later frame.
        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        binding.executePendingBindings()

        binding.firstButton.performClick()
        assertNotNull(viewModel.negativeFeedbackEvent.value?.getContentIfNotHandled())
        // The first button must post only the negative event, so at this point the positive event
        // has never been set.
        assertNull(viewModel.positiveFeedbackEvent.value)
        binding.secondButton.performClick()
        assertNotNull(viewModel.positiveFeedbackEvent.value?.getContentIfNotHandled())
        binding.firstIcon.performClick()
        assertNotNull(viewModel.reviewRequestEvent.value?.getContentIfNotHandled())
    }
}
