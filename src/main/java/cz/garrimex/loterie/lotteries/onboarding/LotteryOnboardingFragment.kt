/*
 * Runs a paged lottery onboarding. Unlike the two sheets above, it sets no sheet state and sends
 * no tracking. The pager reports each selected page to the view model, and the view model can move
 * the pager through pageRequests. When the user picks a lottery, the app navigates by deep link
 * and removes the onboarding from the back stack. A close click simply pops the back stack.
 */
package cz.garrimex.loterie.lotteries.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.defaults.popBackStackSafely as navigateBack
import app.lottery.util2.toUrl
import cz.garrimex.loterie.loyalty.card.BaseFragment as BaseLotteryFragment
import cz.garrimex.loterie.lottery.LotteryTag
import databinding.FragmentLotteryOnboardingBinding
import eh.R

class LotteryOnboardingFragment :
    BaseLotteryFragment<FragmentLotteryOnboardingBinding, LotteryOnboardingViewModel>(
        R.layout.fragment_lottery_onboarding,
        LotteryOnboardingViewModel::class
    ) {

    private fun setupPager() {
        val adapter = LotteryPagesAdapter()

        binding.pager.apply {
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // When a pageRequests event moves the pager to a different item, this callback
                    // fires as well, so the view model is told about the position it asked for.
                    viewModel.onPageChanged(position)
                }
            })
        }

        // Tabs only serve as page indicators, so they need no configuration
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // Each new page list from the view model replaces the adapter's content.
        observe(viewModel.pages, adapter::submitPages)
    }

    private fun observeNavigation() {
        observeEvent(viewModel.lotterySelected) { lotteryTag: LotteryTag ->
            val uri = Uri.parse(lotteryTag.toUrl())
            // The URL comes from the LotteryTag and is matched against the navigation graph's deep
            // links.
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request, navOptions {
                // The inclusive popUpTo removes this onboarding destination, so going back from
                // the lottery does not return here.
                popUpTo(R.id.lottery_onboarding) { inclusive = true }
            })
        }

        observeEvent(viewModel.closeClicks) {
            findNavController().navigateBack()
        }

        // Scrolls to the requested page with a smooth animation. The page is a zero-based index
        // into the adapter's current pages.
        observeEvent(viewModel.pageRequests) { page ->
            binding.pager.setCurrentItem(page, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigation()
        setupPager()
    }
}
