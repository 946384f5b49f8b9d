/*
 * Shows a bottom-sheet rating dialog that the user cannot dismiss by tapping outside or pressing
 * back, and leaves all rating logic to RatingViewModel. Creation hands the navigation origin to
 * the view model and starts it, then the view lays out the rating choices in a grid and subscribes
 * to view-model streams. Clicks go to the view model. Its streams drive the card outline, the
 * emoticon and the final success or error state. A close event pops the dialog off the navigation
 * stack.
 */
package cz.garrimex.loterie.rating

import aj.loadDrawableResource
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import eh.RatingDimenIds
import eh.RatingDrawableIds
import eh.RatingLayoutIds
import eh.RatingStringIds
import gj.navigateBack
import zi.ColorIds
import zj.RatingBinding

class RatingDialog : BaseRatingDialog<RatingBinding, RatingViewModel>(
    RatingLayoutIds.dialog_rating,
    RatingViewModel::class
) {

    /**
     * Holds the drawable resource id last loaded into the emoticon image, not a rating value, so
     * showEmoticon can skip reloading and re-animating the same picture.
     */
    private var selectedRating: Int? = null
    private val args by navArgs<RatingDialogArgs>()

    private val emoticonMapper = RatingEmoticonMapper()

    /**
     * Lazy because binding only exists once the view is created. These are the input controls and
     * texts that the success end state hides in one pass.
     */
    private val ratingViews by lazy {
        with(binding) {
            listOf(
                editRating,
                imageRatingUp,
                imageRatingDown,
                cardRecycler,
                textRatingError,
                textRatingRecommend,
                textRatingNotRecommend,
                textRatingEditTitle,
                progressBarRating,
                buttonRatingSend
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and the back key no longer close the dialog, so it closes only through the
        // view model's close event.
        setCancelable(false)

        // The origin must be set before start(), so the view model already knows it when it begins
        // work.
        viewModel.setOrigin(args.origin)
        viewModel.start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.apply {
            // Opens the sheet fully at once instead of at its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        setupList()
        setupObservers()
    }

    /**
     * The mapper turns a position counted from the right into a drawable id. The image loads with
     * animation only when that id differs from the one shown, so repeated emissions of the same
     * position cause no flicker.
     */
    private fun showEmoticon(positionFromRight: Int) {
        val imageResId = emoticonMapper.getEmoticonRes(positionFromRight)
        if (selectedRating != imageResId) {
            val imageView = binding.imageRatingEmoticon
            imageView.loadDrawableResource(imageResId, animate = true)
            selectedRating = imageResId
        }
    }

    private fun setupList() {
        val ratingAdapter = RatingAdapter().apply {
            setOnRatingClickListener(viewModel::onRatingItemClicked)
        }

        with(binding.recyclerRating) {
            // Eleven columns. With eleven items they fill a single row, and the end states use
            // positions 0 and 10, the two ends of that row.
            layoutManager = GridLayoutManager(context, RATING_SPAN_COUNT)
            adapter = ratingAdapter

            // If the divider drawable cannot be resolved, the grid is shown with no dividers at
            // all.
            ContextCompat.getDrawable(context, RatingDrawableIds.rating_divider)?.let {
                val dividerItemDecoration = object : DividerItemDecoration(context, GridLayoutManager.HORIZONTAL) {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildAdapterPosition(view)
                        // Without an adapter the offsets are left as passed in, and no divider
                        // space is reserved.
                        val itemCount = parent.adapter?.itemCount ?: return
                        // hide the divider for the last child
                        if (position == itemCount - 1) {
                            // An empty rect gives the last item no trailing gap, so no divider
                            // follows the final choice.
                            outRect.setEmpty()
                        } else {
                            super.getItemOffsets(outRect, view, parent, state)
                        }
                    }
                }.apply { setDrawable(it) }
                addItemDecoration(dividerItemDecoration)
            }
        }

        observe(viewModel.ratingItems) {
            ratingAdapter.setItems(it)
        }
    }

    private fun setupObservers() {
        with(binding) {
            observe(viewModel.isRatingSelected) {
                val widthRes = if (it) RatingDimenIds.rating_stroke_width_selected else RatingDimenIds.rating_stroke_width
                // The card outline thickens while a rating is selected. getDimension returns
                // pixels as a float, and the stroke width needs whole pixels.
                cardRecycler.strokeWidth =
                    requireContext().resources.getDimension(widthRes).toInt()
            }

            observeEvent(viewModel.closeEvent) {
                findNavController().navigateBack()
            }

            observe(viewModel.emoticonPosition) {
                showEmoticon(it)
            }

            observe(viewModel.showSuccess) { showSuccess ->
                if (showSuccess) {
                    // Success shows the emoticon at position 10 and hides every rating control.
                    // The close button stays visible because updateEndState shows it after the
                    // hiding loop.
                    updateEndState(
                        10,
                        ratingViews,
                        RatingStringIds.rating_success
                    )
                }
            }

            observe(viewModel.showError) { showError ->
                if (showError) {
                    // Error uses position 0 and also lists the close button among the views to
                    // hide. updateEndState sets it visible again after the loop, so it still ends
                    // up shown.
                    updateEndState(
                        0,
                        (ratingViews + buttonRatingCloseDialog),
                        RatingStringIds.rating_error
                    )
                }
            }
        }
    }

    private fun updateEndState(
        emoticonPositionFromRight: Int,
        viewsToGone: List<View>,
        @StringRes messageRes: Int
    ) {
        // The emoticon is updated first, through the same de-duplicating path as live selection.
        showEmoticon(emoticonPositionFromRight)
        with(binding) {

            viewsToGone.forEach { it.visibility = View.GONE }
            textRatingMessage.setText(messageRes)
            textRatingMessage.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.rating_message_text))
            buttonRatingCloseDialog.isVisible = true
            viewBackgroundEndState.isVisible = true
        }
    }

    companion object {
        private const val RATING_SPAN_COUNT = 11
    }
}
