package cz.garrimex.loterie.pdf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentPdfReaderBinding
import defaults.observeNonNull
import defaults.observeWithViewLifecycle
import defaults.popBackStackSafely
import java.io.IOException
import listeners.PdfErrorListener
import app.ui.resources.PdfController
import app.toolbar.BindingFragment
import viewmodel.PdfErrorMessages
import viewmodel.PdfReaderArgs
import viewmodel.PdfReaderLayout
import app.lottery.viewmodel.UrlViewModel

@SuppressLint("hiltFragmentId")
class PdfReaderFragment : BindingFragment<FragmentPdfReaderBinding, UrlViewModel>(
    contentLayoutRes = PdfReaderLayout.layoutRes,
    viewModelClass = UrlViewModel::class
) {

    /**
     * Read lazily from the fragment arguments, so it is first touched in onCreate, after they are
     * attached.
     */
    private val args by navArgs<PdfReaderArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the URL is stored once per fragment instance, not again on every view
        // recreation.
        viewModel.setUrl(args.url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted URL builds a fresh controller on the current binding, so a recreated view
        // loads the document again.
        observeNonNull(viewModel.url) { url ->
            val pdfController = PdfController.Builder(binding.layoutPdf)
                .withErrorListener(PdfLoadCallback(this))
                .build()
            pdfController.loadUrl(url!!)
        }
        // Closes the reader when the view model signals it
        observeWithViewLifecycle(viewModel.refreshTrigger) {
            findNavController().popBackStackSafely()
        }
    }

    /**
     * All three error kinds end the same way: a long Snackbar and a refresh request.
     */
    private class PdfLoadCallback(private val fragment: PdfReaderFragment) : PdfErrorListener {

        override fun onError(exception: Exception) {
            fragment.showErrorSnackbar()
        }

        override fun onIoError(exception: IOException) {
            fragment.showErrorSnackbar()
        }

        override fun onRenderError(exception: Exception) {
            fragment.showErrorSnackbar()
        }
    }

    private fun showErrorSnackbar() {
        // requireView throws IllegalStateException if an error arrives after the view is
        // destroyed.
        Snackbar.make(requireView(), PdfErrorMessages.errorText, Snackbar.LENGTH_LONG).show()
        viewModel.triggerRefresh()
    }
}
