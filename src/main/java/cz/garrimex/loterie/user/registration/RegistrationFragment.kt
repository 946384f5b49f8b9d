/*
 * Shows the registration page in a WebView driven by the view model. Its load payload becomes a
 * loadUrl call with player id and session token headers, page starts go back through parseUrl, and
 * events either close the screen on the login URL or open a deep link. Camera requests from the
 * page are granted at once when the app holds the permission, or otherwise after a system prompt.
 */
package cz.garrimex.loterie.user.registration

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewCompat
import app.defaults.addInteractor
import app.defaults.configureSettings
import app.defaults.navigateToDeepLink
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.defaults.setScrollMode
import app.ids.AppResources
import app.ids.BindingIds
import app.integration.interactor.observeEvents
import app.navigation.getLoginUrl
import app.registration.RegistrationViewModel
import app.snackbar.makeSnackbar

class RegistrationFragment :
    RegistrationFragmentBase(BindingIds.fragment_registration, RegistrationViewModel::class) {

    /**
     * Marked in onViewCreated and checked through consumeDirty in onStart; its enabled state is
     * driven by the view model's flag.
     */
    private val stateTracker = DirtyFlag()
    /**
     * Holds the page's camera request while the system permission dialog is open. If the user
     * denies, the request is denied as well.
     */
    private var pendingRequest: PermissionRequest? = null
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            pendingRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            pendingRequest?.deny()
        }
        // Cleared after the answer so that a later result cannot grant or deny a request that was
        // already handled.
        pendingRequest = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without an installed WebView the registration page cannot be shown
        val webViewPackage = WebViewCompat.getCurrentWebViewPackage(requireContext())
        if (webViewPackage == null) {
            makeSnackbar(
                AppResources.errorWebViewUnavailable,
            ).show()
            findNavController().popBackStackSafely()
            // Returning null leaves the fragment without a view, so onViewCreated and the WebView
            // setup do not run.
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // On the first start after a view is created, the flag has just been marked, so this is
        // where the view model is asked to republish.
        if (stateTracker.consumeDirty()) {
            viewModel.republishPayload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateTracker.markDirty()
        setupWebView()
        observeViewModel()
    }

    private fun setupWebView() {
        binding.webView.apply {
            setScrollMode()
            settings.configureSettings()
            // Lets page media such as the camera stream play without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            addInteractor(viewModel)
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    val permissionState =
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)

                    // Only video capture is granted, whatever resources the page asked for.
                    if (permissionState == PackageManager.PERMISSION_GRANTED) {
                        request?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    } else {
                        pendingRequest = request
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Each page start URL, which may be null, goes to the view model to be parsed.
                    viewModel.parseUrl(url)
                }
            }
        }
        // Null header values are dropped, so a payload without a token or player id is loaded
        // without that header.
        observeNonNull(viewModel.getLoadUrlPayload()) { payload ->
            binding.webView.loadUrl(
                payload.url,
                mapOf(
                    "X-PLAYER-ID" to payload.playerId,
                    "X-Session-Token" to payload.token,
                ).filterValues { it != null },
            )
        }
        // A refresh event moves the WebView back one page in its history.
        observeWithViewLifecycle(viewModel.getRefreshEvent()) {
            binding.webView.goBack()
        }
    }

    private fun observeViewModel() {
        observeEvents(viewModel, findNavController()) { url ->
            if (url == getLoginUrl()) {
                findNavController().popBackStackSafely()
            } else {
                findNavController().navigateToDeepLink(
                    deepLink = url,
                    activity = requireActivity(),
                )
            }
        }
        observeNonNull(viewModel.getGarrimexUrlFlag()) { value ->
            stateTracker.setEnabled(value)
        }
    }
}
