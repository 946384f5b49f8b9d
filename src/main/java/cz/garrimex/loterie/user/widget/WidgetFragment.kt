/*
 * Shows a host-page widget inside a WebView and turns the page's events into navigation.
 * onCreateView leaves at once when no WebView package is installed. Otherwise onViewCreated checks
 * the widget name and starts observing the view model. Each consents emission builds a
 * HostPageConfig, creates the WebViewController stored in hostPage and loads either a payment or a
 * widget page. The purposeEvent handler reuses that hostPage, so it relies on setupHostPage having
 * run first.
 */
package cz.garrimex.loterie.user.widget

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebViewCompat
import app.auth.tryNavigate
import app.config.provider.getWinCheckHost
import app.defaults.applyDefaults
import app.defaults.loadPlaceholder
import app.defaults.navigateSafely
import app.defaults.normalize
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.bravovel.BravoVelViewModel
import app.bravovel.WidgetFragmentArgs
import app.bravovel.WidgetSettings
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.toolbar.openExternalUrl
import app.userconfig.UserConfiguration
import app.webview.chooser.FileChooser
import app.widget.WidgetGroups
import app.widget.WidgetRoutes
import consent.service.ConsentRepository
import cz.garrimex.loterie.user.R
import hostpage.callbacks.HostPageErrorCallback
import hostpage.internal.HostPageConfig
import hostpage.internal.HostPageEventHandler
import hostpage.internal.WebViewController
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class WidgetFragment : HiltWidgetFragment(R.layout.fragment_widget, BravoVelViewModel::class) {

    companion object

    @Inject
    lateinit var userConfiguration: UserConfiguration

    @Inject
    lateinit var helper: ConsentRepository

    private lateinit var hostPage: WebViewController
    /**
     * Lets only the first anonymous emission for a widget outside WidgetGroups open Login; any
     * later anonymous emission pops this screen instead.
     */
    private val didNavigateAway = AtomicBoolean(false)
    private val args: WidgetFragmentArgs by navArgs()
    private val fileChooser = FileChooser(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setImageModel(ErrorPresentation(requireContext()))

        // An unsupported name shows a snackbar and leaves, yet the WebView setup below still runs
        // on the way out.
        if (WidgetRoutes.supportedNames.contains(args.widget)) {
            observeSettings()
            observeEvents()
        } else {
            makeSnackbar(R.string.widget_not_supported).show()
            findNavController().navigateUp()
        }

        binding.webView.applyDefaults()
        binding.imageViewLoader.loadPlaceholder()
        // The file chooser holds the WebView only while the view exists; onDestroyView sets it
        // back to null.
        fileChooser.webView = binding.webView
    }

    // Without an installed WebView the widget cannot be shown
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, so onViewCreated is not called for it.
        if (WebViewCompat.getCurrentWebViewPackage(requireContext()) == null) {
            makeSnackbar(R.string.webview_not_available).show()
            findNavController().popBackStackSafely()
            return null
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fileChooser.webView = null
    }

    private fun observeSettings() {
        observeNonNull(viewModel.consentsEvent) {
            val widgets = WidgetGroups.widgetNames

            // Widgets in WidgetGroups load even for anonymous users; any other widget loads only
            // for a non-anonymous user.
            if (widgets.contains(args.widget)) {
                setupHostPage(it)
            } else if (!it.isAnonymous) {
                setupHostPage(it)
            } else if (didNavigateAway.compareAndSet(false, true)) {
                findNavController().navigateSafely(R.id.to_Login)
            } else {
                findNavController().popBackStackSafely()
            }
        }
    }

    /**
     * A null playerId is sent as an empty string, while wecomaConsents is passed through as it is,
     * null included.
     */
    private fun buildPageConfig(playerId: String?, wecomaConsents: String?) = HostPageConfig(
        baseUrl = userConfiguration.hostpageApiUrl,
        init = mapOf(
            "appid" to userConfiguration.appId,
            "appversion" to userConfiguration.appVersionName,
            "playerid" to playerId.orEmpty(),
            "wecomaConsents" to wecomaConsents
        ),
        games = userConfiguration.gameVerticalIds,
        showCloseBtn = args.widget != "externalsubscription",
        cssResource = requireContext().getString(R.string.host_page_css_url)
    )

    private fun setupHostPage(settings: WidgetSettings) {
        val hostPageConfig = buildPageConfig(settings.playerId, settings.wecomaConsents)

        // Every settings emission builds a new controller and replaces hostPage.
        hostPage = WebViewController(binding.webView, hostPageConfig).apply {
            errorCallback = object : HostPageErrorCallback {

                override fun onError(code: Int) {
                    // No action
                }

                override fun onSslError(error: SslError) {
                    // No action
                }

                // Error and SSL callbacks are ignored; only page readiness reaches the view model.
                override fun onReady() = viewModel.reset()
            }

            // Page events go to the view model, which emits the events observed in observeEvents.
            eventHandler = HostPageEventHandler(viewModel, settings.isTrackingInWidgetsEnabled)

            fileChooserHandler = { filePathCallback ->
                handleWebViewCallback(filePathCallback)
            }

            loadPageContent(this, settings.playerId, settings.token)
        }
    }

    private fun loadPageContent(hostPage: WebViewController, playerId: String?, token: String?) {
        // "externalsubscription" loads a payment for a plan, and any other name loads a widget.
        when (args.widget) {
            "externalsubscription" -> {
                val subscriptionId = args.subscriptionId
                val price = args.amount?.normalize()

                // Without both a subscription id and an amount, nothing is loaded and the WebView
                // stays empty.
                if (subscriptionId != null && price != null) {
                    hostPage.loadPayment(
                        planId = subscriptionId,
                        price = price,
                        playerId = playerId,
                        token = token
                    )
                    // loadPayment comes first so that loadPage has the payment to show.
                    hostPage.loadPage()
                }
            }

            else -> {
                // Maps the navigation argument name to the widget the controller loads.
                val widget = WidgetRoutes.toWidget(args.widget)
                hostPage.loadWidget(widget, playerId, token)
                hostPage.loadPage()
            }
        }
    }

    private fun observeEvents() {
        viewModel.run {
            observeWithViewLifecycle(gamesLobbyEvent) {
                findNavController().navigateUp()
            }
            observeWithViewLifecycle(rgLimitsEvent) {
                findNavController().tryNavigate("rglimits")
            }
            observeWithViewLifecycle(closeEvent) {
                // Does nothing when getWinCheckHost returns null.
                getWinCheckHost()?.dismiss()
            }

            observeWithViewLifecycle(dismissEvent) {
                // Tell the previous destination that the deposit succeeded
                findNavController().previousBackStackEntry?.savedStateHandle?.set("arg_deposit_success", true)
                findNavController().navigateUp()
            }

            observeWithViewLifecycle(purposeEvent) {
                // Reloads the current page in the existing controller with the player id and token
                // carried by the event.
                loadPageContent(hostPage, it.playerId, it.token)
            }

            observeWithViewLifecycle(openPageEvent) {
                openExternalUrl(requireContext(), it)
            }
        }
    }

    /**
     * Keeps the WebView callback so the chooser can deliver the picked files, or a cancellation,
     * back to the page.
     */
    private fun handleWebViewCallback(filePathCallback: ValueCallback<Array<Uri>>) {
        fileChooser.filePathCallback = filePathCallback
        fileChooser.showChooserDialog()
    }
}
