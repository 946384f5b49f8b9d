/*
 * Ties a fragment's view lifecycle to the interactor's event streams. Each kind of event becomes
 * navigation, an external link or an action supplied by the caller.
 */
package app.integration.interactor

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDeepLink
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.toolbar.openExternalLink

/**
 * PDF events do nothing unless onOpenPdf is given. Deeplinks navigate with the given controller by
 * default.
 */
fun Fragment.observeEvents(
    interactor: GeneralIntegrationInteractor,
    navController: NavController,
    onOpenPdf: (String) -> Unit = {},
    navigateToDeeplink: (String) -> Unit = {
        navController.navigateToDeepLink(it, requireActivity())
    },
) {
    // If the fragment has no activity, the URL is dropped without opening.
    observeWithViewLifecycle(interactor.urlEvent) { url ->
        activity?.openExternalLink(url)
    }

    observeWithViewLifecycle(interactor.deeplinkEvent) { deeplink ->
        navigateToDeeplink(deeplink)
    }

    observeWithViewLifecycle(interactor.pdfEvent) { url ->
        onOpenPdf(url)
    }

    observeWithViewLifecycle(interactor.flowEvent) { chatEvent ->
        navController.navigateToDeepLink("exampleapp://chat/" + (chatEvent.flow ?: ""), requireActivity())
    }

    // Closing pops the fragment's own NavController, not the navController parameter.
    observeWithViewLifecycle(interactor.closeEvent) {
        findNavController().popBackStackSafely()
    }
}
