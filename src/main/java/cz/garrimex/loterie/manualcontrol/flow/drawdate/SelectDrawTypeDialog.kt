/*
 * Lets the user pick a draw type from a list and hands the choice back to the screen that opened
 * this dialog. onCreate seeds the view model with the draw type from the navigation arguments.
 * onViewCreated then binds the list and the view model's back and result events. A tap on a row
 * goes to the view model, which decides whether to emit a result. The result is written into the
 * previous back stack entry's saved state under KEY_DRAW_TYPE_RESULT, so the calling screen must
 * read that key.
 */
package cz.garrimex.loterie.manualcontrol.flow.drawdate

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.SelectDrawTypeBinding
import manualcontrol.R
import app.defaults.popBackStackSafely as popBack

@AndroidEntryPoint
public class SelectDrawTypeDialog : BaseDialogFragment<SelectDrawTypeBinding, SelectDrawTypeViewModel>(
    R.layout.select_draw_type,
    SelectDrawTypeViewModel::class
) {
    private val navArgs by navArgs<DrawTypeArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so it runs once per fragment instance and not again each time the view
        // is recreated.
        viewModel.init(navArgs.drawType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDrawTypes()
        observeBackAndResult()
    }

    private fun setupDrawTypes() {
        val adapter = DrawTypeAdapter().apply {
            setOnItemClick { drawTypeItem -> viewModel.onDrawTypeSelected(drawTypeItem) }
        }
        binding.drawTypes.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Each list the view model publishes replaces the adapter's contents through submitList.
        viewModel.drawTypes.observe { list -> adapter.submitList(list) }
    }

    private fun observeBackAndResult() {
        viewModel.backEvent.observeEvent { findNavController().popBack() }
        viewModel.resultEvent.observeEvent { drawType ->
            // Hands the chosen draw back to the previous screen.
            findNavController().previousBackStackEntry?.apply {
                savedStateHandle[KEY_DRAW_TYPE_RESULT] = drawType
            }
        }
    }

    companion object {
        /**
         * The calling screen has to read its saved state with this same key to receive the result.
         */
        const val KEY_DRAW_TYPE_RESULT = "KEY_DRAW_TYPE_RESULT"
    }
}
