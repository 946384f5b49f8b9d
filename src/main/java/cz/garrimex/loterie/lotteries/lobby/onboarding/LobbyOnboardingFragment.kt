/*
 * Runs a fast-lotteries tutorial as a bottom sheet. A pager shows the pages that the view model
 * publishes and reports every page selection back to it. A view event is tracked each time the
 * view model emits pageShown, and again when the user closes or finishes. Both close and finish
 * pop the back stack; they differ only in the promotion id they track. onViewCreated expands the
 * sheet, starts the view model, and then attaches the navigation observers before building the
 * pager.
 */
package cz.garrimex.loterie.lotteries.lobby.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import analytics.events.PromotionEvent as Promotion
import app.defaults.popBackStackSafely as navigateBack
import app.errors2.LobbyFastLotteriesProvider as ViewEvent
import app.tracking4.DefaultTracker as Tracker
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment as BaseViewModelFragment
import databinding.FragmentLobbyOnboardingBinding
import eh.R
import ticketui.position.CustomPosition as TrackingKey
import ticketui.position.EventAction as TrackingAction

class LobbyOnboardingFragment :
    BaseViewModelFragment<FragmentLobbyOnboardingBinding, LobbyOnboardingViewModel>(
        R.layout.fragment_lobby_onboarding,
        LobbyOnboardingViewModel::class
    ) {

    lateinit var tracker: Tracker

    /**
     * Builds the tracking payload, where index is a one-based page number. For example,
     * promotionId "TutorialFastLoteries" with index 2 gives the key "popup.fastlotteries.2". The
     * second field is always "TutorialFastLoteries", the third is null, and the action is always
     * VIEW, whatever promotionId is passed.
     */
    private fun buildPromotion(promotionId: String, index: Int): Promotion {
        return Promotion(
            promotionId,
            "TutorialFastLoteries",
            null,
            TrackingKey("popup.fastlotteries.$index"),
            TrackingAction.VIEW
        )
    }

    private fun setupPager() {
        val adapter = LobbyPagesAdapter()

        binding.pager.apply {
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Passes the raw zero-based position on; the view model decides what it then
                    // emits through pageShown.
                    viewModel.onPageChanged(position)
                }
            })
        }

        // Tabs only serve as page indicators, so they need no configuration
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // Each new page list from the view model replaces the adapter's content.
        observe(viewModel.pages, adapter::submitPages)
        observe(viewModel.pageShown) { page ->
            tracker.track(ViewEvent(), buildPromotion("TutorialFastLoteries", page.ordinal + 1))
        }
    }

    private fun observeNavigation() {
        // Tracking runs before navigating back, so the event is sent while the fragment is still
        // attached.
        observeEvent(viewModel.closeClicks) { page ->
            trackPageView(page, "TutorialFastLoteries.close")
            findNavController().navigateBack()
        }

        observeEvent(viewModel.finishClicks) { page ->
            trackPageView(page, "TutorialFastLoteries")
            findNavController().navigateBack()
        }
    }

    /**
     * Used by both click handlers. The constant's ordinal plus one gives the one-based index, so
     * the first LayoutIds constant is tracked as 1.
     */
    private fun trackPageView(page: LayoutIds, name: String) {
        tracker.track(ViewEvent(), buildPromotion(name, page.ordinal + 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is cast to BottomSheetDialog on the next line, and the cast throws if the
        // dialog is of any other type.
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        viewModel.start()

        observeNavigation()
        setupPager()
    }
}
