package app.integration.interactor

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDeepLink
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.toolbar.BrowserLauncher

fun Fragment.observeEvents(
    interactor: GeneralIntegrationInteractor,
    navController: NavController,
    onOpenPdf: (String) -> Unit = {},
    navigateToDeeplink: (String) -> Unit = {
        navigateToDeepLink(navController, it, requireActivity())
    },
) {
    // If the fragment has no context, the URL is dropped without opening.
    observeWithViewLifecycle(interactor.urlEvent) { url ->
        context?.let { BrowserLauncher.open(it, url) }
    }

    observeWithViewLifecycle(interactor.deeplinkEvent) { deeplink ->
        navigateToDeeplink(deeplink)
    }

    observeWithViewLifecycle(interactor.pdfEvent) { url ->
        onOpenPdf(url)
    }

    observeWithViewLifecycle(interactor.flowEvent) { chatEvent ->
        navigateToDeepLink(navController, "exampleapp://chat/" + (chatEvent.flow ?: ""), requireActivity())
    }

    observeWithViewLifecycle(interactor.closeEvent) {
        // Uses the fragment's own nav controller, not the navController argument.
        findNavController().popBackStackSafely()
    }
}
