package app.update.ui

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.ui.binding3.OrderDetailBinding
import app.update.ApkDownloader
import app.update.InstallationStatusController
import app.update.NetworkModule
import app.update.UpdateRepository
import app.update.UpdateCheckerModule
import cz.garrimex.loterie.R
import cz.garrimex.loterie.update.model.DistributionPageUpdate
import cz.garrimex.loterie.update.model.Update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The update dialog's rule, on its layout, its binding and its view model: a forced update (allowSkip
 * false) shows no dismiss button, so only the update button leads on; an optional one shows it, and
 * dismissing emits the dismiss event that the fragment turns into leaving the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private class ResumedOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun showDialog(update: Update): Pair<UpdateDialogViewModel, OrderDetailBinding> {
        // The view model's dependencies as AppComponent builds them; the dialog's buttons reach no server.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val updateChecker = UpdateRepository(
            NetworkModule.provideUpdateApi(retrofit),
            UpdateCheckerModule.provideUpdateChecker(context),
            NetworkModule.providePingService(retrofit),
            ApkDownloader(context),
        )
        val viewModel = UpdateDialogViewModel(
            updateChecker,
            InstallationStatusController(),
            SavedStateHandle(mapOf("update" to update)),
        )
        val binding = OrderDetailBinding(null, LayoutInflater.from(context).inflate(R.layout.dialog_update, null))
        // The dialog's order: the view model in onCreateDialog, then the lifecycle owner in onCreateView.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = ResumedOwner().apply { registry.currentState = Lifecycle.State.RESUMED }
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        return viewModel to binding
    }

    @Test
    fun forcedUpdateHidesDismissAndOptionalUpdateDismisses() {
        val (forced, forcedBinding) = showDialog(DistributionPageUpdate(false, "Update now", "https://localhost/app"))
        assertEquals(View.GONE, forcedBinding.dismissButton.visibility)
        forcedBinding.tertiaryButton.performClick()
        assertEquals("https://localhost/app", forced.distributionPageEvent.value?.getContentIfNotHandled())
        assertNull(forced.dismissEvent.value)

        val (optional, optionalBinding) = showDialog(DistributionPageUpdate(true, "A new version", "https://localhost/app"))
        assertEquals(View.VISIBLE, optionalBinding.dismissButton.visibility)
        optionalBinding.dismissButton.performClick()
        assertEquals(Unit, optional.dismissEvent.value?.getContentIfNotHandled())
        assertNull(optional.distributionPageEvent.value)
    }
}
