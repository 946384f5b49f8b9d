package cz.garrimex.loterie.cylalix.productpage

import analytics.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.CoreConfiguration
import cz.garrimex.loterie.cylalix.R
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.productpage.ProductPageAdapter
import app.productpage.ProductPageViewModel
import app.tracking4.ScreenTracker

class ProductPageFragment : ProductPageHiltBase(R.layout.fragment_product_page, ProductPageViewModel::class) {
  /**
   * This name is reported for this screen while the view lifecycle is active.
   */
  private val screen: Screen = Screen("cylalixSkupinoveSazeni")

  @Inject
  lateinit var tracker: ScreenTracker

  @Inject
  lateinit var configuration: CoreConfiguration

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The tracker is bound to the view lifecycle, not the fragment's, so tracking follows view
    // recreation.
    this.tracker.attach(this.viewLifecycleOwner, this.screen)
    // The adapter and the observers are registered before load(), so the first results and events
    // reach them.
    this.setupList()
    this.observeViewModel()
    this.viewModel.load()
  }

  private fun observeViewModel() {
    this.observeWithViewLifecycle(this.viewModel.flowEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toFlow(it))
    }

    this.observeWithViewLifecycle(this.viewModel.rootEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toRoot())
    }

    this.observeWithViewLifecycle(this.viewModel.syndicateEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toObreVex(it))
    }

    this.observeWithViewLifecycle(this.viewModel.otherEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toOther())
    }

    this.observeWithViewLifecycle(this.viewModel.helpEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toHelp())
    }
  }

  private fun setupList() {
    // The adapter shares the view model and receives the configured referrer.
    val adapter = ProductPageAdapter(viewModel, configuration.referrer)
    // The list's button retries loading. A click on an error item is routed to onErrorItemClicked,
    // not to a generic handler.
    adapter.onButtonClick = { viewModel.retry() }
    adapter.onSyndicateClick = { viewModel.onSyndicateClicked(it) }
    adapter.onItemClick = { viewModel.onErrorItemClicked(it) }
    this.binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      this.adapter = adapter
    }
    // Null item values are skipped, so the adapter keeps its previous list.
    observeNonNull(viewModel.items) { adapter.setItems(it) }
  }
}
