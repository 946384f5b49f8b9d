/*
 * Shows a rating questionnaire as a bottom-sheet dialog that cannot be cancelled, using the ID
 * from the navigation arguments. onCreate sets the ID on the view model before loading the rating.
 * The view then binds a grid of options whose clicks go back to the view model. Observers of view
 * model values change the card stroke and the header emoticon. Once a submitted or error flag
 * turns true, they switch the dialog to an end state by hiding the rating views. The dialog closes
 * only through the view model's close event.
 */
package cz.garrimex.loterie.questionnaire

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.loadDrawable
import app.form.FormBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import rating.OptionAdapter
import rating.RatingDialogArgs
import rating.RatingDimens
import rating.RatingDrawables
import rating.RatingLayout
import rating.RatingTitles
import rating.RatingTypeResolver
import rating.RatingViewModel
import app.res2.StringIds

class RatingDialog :
    QuestionnaireHiltFragmentBase<RatingViewModel>(RatingLayout.dialogRating, RatingViewModel::class) {

    /**
     * The cast only works while the fragment has a view, because the binding belongs to that view.
     */
    private val binding get() = dataBinding as FormBindingBase

    private val args: RatingDialogArgs by navArgs()

    /**
     * Holds the emoticon value returned by the mapper, not the raw rating. It is used to skip
     * reloading a drawable that is already shown.
     */
    private var selectedRating: Int? = null
    private val ratingMapper = RatingTypeResolver()

    /**
     * Built lazily on first use, from the binding that exists at that moment. These are the views
     * both end states hide.
     */
    private val ratingViews: List<View> by lazy {
        with(binding) {
            listOf(
                inputLayout,
                titleIcon,
                footerIcon,
                card,
                noSelectionErrorText,
                selectionCountText,
                selectionCountHint,
                commentLabel,
                progressBar,
                closeButton,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not close the dialog, so it leaves only through
        // closeEvent.
        isCancelable = false
        // The ID must be set before loadRating, which runs once per fragment creation and not on
        // each view creation.
        viewModel.setRatingId(args.id)
        viewModel.loadRating()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = 3
        setupRatingItems()
        observeViewModel()
    }

    private fun setupRatingItems() {
        val adapter = OptionAdapter()
        adapter.setOnClickListener2(viewModel::onRatingItemClicked)
        with(binding.recyclerView) {
            // Each row has 11 spans, so with the default span size of one, each row holds up to 11
            // options.
            layoutManager = GridLayoutManager(context, 11)
            this.adapter = adapter
            // If the drawable cannot be resolved, no divider decoration is added.
            ContextCompat.getDrawable(context, RatingDrawables.divider)?.let { drawable ->
                addItemDecoration(RatingItemDecoration(context).apply { setDrawable(drawable) })
            }
        }
        observeNonNull(viewModel.ratings) { adapter.submitList(it) }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The true case selects the highlighted stroke dimension, which is converted from
            // pixels to an Int width.
            observeNonNull(noSelectionError) { highlighted ->
                val redGap = if (highlighted) RatingDimens.strokeHighlighted else RatingDimens.strokeDefault
                binding.card.strokeWidth =
                    requireContext().resources.getDimension(redGap).toInt()
            }
            observeWithViewLifecycle(closeEvent) {
                findNavController().popBackStackSafely()
            }
            // Each change of the selection count updates the header emoticon.
            observeNonNull(selectedCount) {
                showRatingEmoticon(it!!)
            }
            observeNonNull(submitted) {
                if (it) showPositiveEndState()
            }
            observeNonNull(hasError) {
                if (it) showNegativeEndState()
            }
        }
    }

    private class RatingItemDecoration(context: Context) :
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Without an adapter the method returns and leaves outRect untouched.
            val itemCount = parent.adapter?.itemCount ?: return

            // No divider after the last item.
            if (position == itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    private fun showPositiveEndState() {
        // Fixed ratings 10 and 0 give the end states their emoticons through the same mapper as
        // user selections.
        showRatingEmoticon(10)
        showEndState(ratingViews, RatingTitles.submitted)
    }

    private fun showNegativeEndState() {
        showRatingEmoticon(0)
        showEndState(ratingViews + binding.cancelButton, RatingTitles.error)
    }

    private fun showRatingEmoticon(rating: Int) {
        val emoticon = ratingMapper.ratingTypeFor(rating)
        // Two ratings that map to the same emoticon cause no reload.
        if (selectedRating != emoticon) {
            binding.headerIcon.loadDrawable(emoticon)
            selectedRating = emoticon
        }
    }

    /**
     * The parameter hides the field of the same name, so the negative state can pass a list that
     * also includes the cancel button.
     */
    private fun showEndState(ratingViews: List<View>, titleRes: Int) {
        with(binding) {
            ratingViews.forEach { it.isVisible = false }
            titleText.setText(titleRes)
            titleText.setTextColor(ContextCompat.getColor(requireContext(), StringIds.titleEndState))
            cancelButton.isVisible = true
            topDivider.isVisible = true
        }
    }

    companion object
}
