/*
 * Shows a PDF whose URL arrives in the navigation arguments, and leaves the screen when loading
 * fails. onCreate stores the argument URL in the UrlViewModel, and onViewCreated observes that URL
 * to build a PdfController on the binding's container and load it. Every failure reported to
 * PdfLoadCallback ends in showErrorSnackbar, which shows a message and calls triggerRefresh; a
 * separate observer pops the back stack when the view model's refresh trigger fires.
 */
package cz.garrimex.loterie.pdf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import app.databinding2.BaseBinding as FragmentPdfReaderBinding
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import java.io.IOException
import app.ui.pdf.PdfErrorListener
import app.ui.resources.PdfController
import app.toolbar.BindingFragment
import viewmodel.PdfErrorMessages
import viewmodel.PdfReaderArgs
import app.lottery.viewmodel.BetPayableException as PdfReaderLayout
import app.lottery.viewmodel.UrlViewModel

@SuppressLint("hiltFragmentId")
class PdfReaderFragment : BindingFragment<FragmentPdfReaderBinding, UrlViewModel>(
    layoutRes = PdfReaderLayout.fragmentPdfReader,
    viewModelClass = UrlViewModel::class
) {

    private val args by navArgs<PdfReaderArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onViewCreated, so the URL is already in the view
        // model when the observer below is registered.
        viewModel.setUrl(args.url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted URL builds a fresh controller and error callback before loading.
        observeNonNull(viewModel.getUrl()) { url ->
            val pdfController = PdfController.Builder(binding.container)
                .withErrorListener(PdfLoadCallback(this))
                .build()
            pdfController.loadUrl(url!!)
        }
        // Closes the reader when the view model signals it
        observeWithViewLifecycle(viewModel.getRefreshTrigger()) {
            findNavController().popBackStackSafely()
        }
    }

    /**
     * Routes all three failure kinds (generic, I/O and load) to the same snackbar handler; the
     * exception itself is never shown to the user.
     */
    private class PdfLoadCallback(private val fragment: PdfReaderFragment) : PdfErrorListener {

        override fun onError(exception: Exception) {
            fragment.showErrorSnackbar()
        }

        override fun onIOError(exception: IOException) {
            fragment.showErrorSnackbar()
        }

        override fun onLoadError(exception: Exception) {
            fragment.showErrorSnackbar()
        }
    }

    private fun showErrorSnackbar() {
        // An error that arrives after the view is destroyed is ignored.
        val rootView = view ?: return
        Snackbar.make(rootView, PdfErrorMessages.errorText, Snackbar.LENGTH_LONG).show()
        viewModel.triggerRefresh()
    }
}
