/*
 * Presents the non-cancelable update dialog and connects UpdateDialogViewModel events to actions.
 * It records promotion analytics on view, download click and close, and installs or opens the APK
 * through ApkInstaller. It also opens the distribution page and leaves the flow on dismiss. State
 * streams for progress, button mode, size and footer set the binding's texts. Each tracked event
 * names the splash screen as its screen and uses the update argument's message as promotion code.
 */
package cz.garrimex.loterie.update.ui

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import ticketui.position.EventAction
import analytics.PromotionPosition
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import core.R
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import app.ui.binding3.ErrorStateBinding
import analytics.events.PromotionEvent
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.toolbar.openExternalLink
import app.update.ApkInstaller
import javax.inject.Inject
import app.screen.ScreenRoute
import app.errors2.ActivityScreenProvider
import app.tracking4.DefaultTracker
import app.update.ui.UpdateDialogFragmentArgs
import app.update.ui.UpdateDialogViewModel

class UpdateDialogFragment :
    UpdateDialogFragmentBase<ErrorStateBinding, UpdateDialogViewModel>(R.layout.dialog_update, UpdateDialogViewModel::class) {
    @Inject
    lateinit var tracker: DefaultTracker

    @Inject
    lateinit var apkInstaller: ApkInstaller

    /**
     * The update passed through navigation is read lazily, and trackEvent depends on it, so events
     * need the fragment's arguments to be present.
     */
    private val args: UpdateDialogFragmentArgs by navArgs()

    private fun trackEvent(
        id: String,
        action: EventAction,
    ) {
        // The screen provider is fixed to the welcome route of the splash activity, whichever
        // activity hosts the dialog.
        tracker.track(
            screen =
                ActivityScreenProvider(
                    screenType = ScreenRoute.WELCOME,
                    screenName = "splashScreen",
                    activityName = "SplashScreenActivity",
                ),
            event = buildEvent(id, args.update.message, action),
        )
    }

    private fun buildEvent(
        id: String,
        name: String?,
        action: EventAction,
    ): PromotionEvent {
        // promotionName is always "appUpdate", so only the id and action tell a view or download
        // click ("appUpdate") apart from a close click ("appUpdate.close").
        return PromotionEvent(
            promotionId = id,
            promotionName = "appUpdate",
            promotionCode = name,
            promotionPosition = PromotionPosition.DEFAULT,
            promotionAction = action,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent("appUpdate", EventAction.VIEW)
        // Because the dialog is not cancelable, back presses and outside touches do not dismiss
        // it, and closing is handled by the dismiss event.
        isCancelable = false
        observeWithViewLifecycle(viewModel.downloadApkEvent) {
            trackEvent("appUpdate", EventAction.CLICK)
        }
        observeWithViewLifecycle(viewModel.dismissEvent) {
            trackEvent("appUpdate.close", EventAction.CLICK)
            val activity = requireActivity()
            // On the splash activity, the flow continues by opening its deeplink. Elsewhere, the
            // inclusive pop removes the whole update graph.
            if (activity is SplashScreenActivity) {
                activity.openDeeplink()
            } else {
                findNavController().popBackStack(R.id.update_navigation, true)
            }
        }
        observeWithViewLifecycle(viewModel.openLinkEvent) { link ->
            apkInstaller.install(link)
        }
        observeWithViewLifecycle(viewModel.shareLinkEvent) { path ->
            val context = requireContext()
            apkInstaller.openApk(context, path)
        }
        observeWithViewLifecycle(viewModel.distributionPageEvent) { link ->
            activity?.openExternalLink(link)
        }
        observeNonNull(viewModel.navigationEvent) {
            // The progress value carried by navigationEvent drives the loading indicator.
            binding.loadingIndicator.setProgress(it.progress)
        }
        observeNonNull(viewModel.isDownloadApk) { isDownloadApk ->
            val textRes = if (isDownloadApk) R.string.update_button_download_apk else R.string.update_button_update
            binding.tertiaryButton.text = getString(textRes)
        }
        observeNonNull(viewModel.elapsedTime) { elapsedTime ->
            val context = requireContext()
            // elapsedTime is rendered as a short size string through the device's formatter and
            // then inserted into the update_file_size text.
            val progressText = Formatter.formatShortFileSize(context, elapsedTime!!)
            binding.titleText.text = getString(R.string.update_file_size, progressText)
        }
        observeNonNull(viewModel.progress) { progress ->
            val textRes = if (progress == 3) R.string.update_footer_alternative else R.string.update_footer_default
            binding.footerText.text = getString(textRes)
        }
    }
}
