/*
 * Shows a lottery's how-to-play steps as a list and turns the view model's events into navigation.
 * onViewCreated attaches screen tracking, then sets the title and background from the lotteryTag
 * navigation argument. It then binds the adapter to the view model's step items and subscribes to
 * the events. Item clicks go back to the view model through handleItem, and the event observers
 * open web pages, the branches URI or links, or pop back.
 */
package cz.garrimex.loterie.howtoplay

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.navigateToDirections
import app.defaults.navigateToUri
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.lottery.ui3.HowToPlayAdapter
import app.lottery.ui3.HowToPlayFragmentArgs
import app.lottery.ui3.HowToPlayViewModel
import app.databinding3.RecyclerFragmentBinding
import app.lottery.ui3.LayoutIds
import app.navigation.getBranchesUrl
import app.resources.DrawableIds
import app.screen.ScreenRoute
import app.ui.spacing.SectionSpacingDecoration
import app.theme3.tagResId
import app.productpage.openLink
import app.tracking4.ScreenTracker
import app.errors2.LotteryScreenProvider
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.lottery.LotteryTag
import dagger.hilt.android.AndroidEntryPoint
import items.Span
import javax.inject.Inject
import lottery.labels.LotteryTagName

@AndroidEntryPoint
class HowToPlayFragment : HowToPlayHiltFragment<RecyclerFragmentBinding, HowToPlayViewModel>(
    LayoutIds.fragmentHowToPlay, HowToPlayViewModel::class
) {
    /**
     * Read lazily from the fragment's arguments on first access. Its lotteryTag drives tracking,
     * the title and the background.
     */
    private val args by navArgs<HowToPlayFragmentArgs>()

    /**
     * Set by Hilt injection before onViewCreated runs, which is where it is first used.
     */
    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * Maps each of the four event streams to one action. The branchesEvent payload is ignored,
     * while the link payloads carry the URL to open.
     */
    private fun observeEvents() = with(viewModel) {
        observeWithViewLifecycle(linkEvent) { openWebPage(it) }
        observeWithViewLifecycle(branchesEvent) { openUri() }
        observeWithViewLifecycle(backStackEvent) { popBackToTop() }
        observeWithViewLifecycle(webContactEvent) { openLink(requireActivity(), it) }
    }

    /**
     * Wraps the plain link in UrlWithHeaders so the web view destination receives it under the
     * "webArguments" key.
     */
    private fun openWebPage(link: String) {
        findNavController().navigateToDirections(HowToPlayDirections.actionToWebView(UrlWithHeaders(link)))
    }

    private fun openUri() {
        // Navigates by URI matching instead of an action ID; nothing happens while no destination in
        // the graph matches this URI.
        findNavController().navigateToUri(Uri.parse(getBranchesUrl()))
    }

    /**
     * The flag goes on the entry underneath before popping, so that screen finds
     * "request_scroll_to_top" when it returns. After the pop, previousBackStackEntry would name a
     * different entry. If there is no previous entry, only the pop happens.
     */
    private fun popBackToTop() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("request_scroll_to_top", true)
        findNavController().popBackStackSafely()
    }

    private fun setupList() {
        // Clicks are not handled here; each tapped Span goes straight to the view model.
        val adapter = HowToPlayAdapter().apply {
            setOnClickListener2 { onItemClick(it) }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            addItemDecoration(SectionSpacingDecoration())
        }
        // Each new step list replaces the adapter's contents through submitList.
        observeNonNull(viewModel.stepItems) { submitList(adapter, it) }
    }

    private fun onItemClick(howToPlayItem: Span) {
        viewModel.handleItem(howToPlayItem)
    }

    private fun submitList(adapter: HowToPlayAdapter, list: List<Span>) {
        adapter.submitList(list)
    }

    /**
     * Only sets the action bar title, using the name LotteryTagName resolves for the current tag.
     */
    private fun openShareSheet() {
        setActionBarTitle(LotteryTagName(args.lotteryTag).getName(requireContext()))
    }

    private fun applyBackground() {
        // Four tags get a dedicated drawable. Any other tag gets a flat ColorDrawable filled with
        // the color its tagResId points to.
        binding.recyclerView.background = when (args.lotteryTag) {
            LotteryTag.RYCHLA_6 -> ContextCompat.getDrawable(requireContext(), DrawableIds.bgRychla6)
            LotteryTag.VSECHNO_NEBO_NIC -> ContextCompat.getDrawable(requireContext(), DrawableIds.bgWeltaTor)
            LotteryTag.MINI_RENTA -> ContextCompat.getDrawable(requireContext(), DrawableIds.bgMiniRenta)
            LotteryTag.EXTRA_RENTA -> ContextCompat.getDrawable(requireContext(), DrawableIds.bgTorlaLin)
            else -> ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    args.lotteryTag.tagResId()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking is attached first, with the tag, the "JakSeHraje" screen name and the GAME
        // route.
        tracker.attach(viewLifecycleOwner, LotteryScreenProvider(args.lotteryTag, "JakSeHraje", ScreenRoute.GAME))
        openShareSheet()
        applyBackground()
        setupList()
        // Events are observed last, after the title, background and list exist.
        observeEvents()
    }
}
