/*
 * Shows the product page as a vertical list and turns view-model output into navigation. When the
 * view is created, it attaches screen tracking to the view lifecycle and builds the adapter, whose
 * callbacks call back into the view model. It then subscribes to five event streams, each mapped
 * to one ProductPageDirections action, and finally asks the view model to reload. The adapter's
 * contents follow the sections stream.
 */
package cz.garrimex.loterie.cylalix.productpage

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.CoreConfiguration
import app.resources3.LayoutIds
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.productpage.ProductPageAdapter
import app.productpage.ProductPageViewModel
import app.ui.binding4.RecyclerBinding
import app.tracking4.ScreenTracker
import app.errors2.TicketItemProvider

class ProductPageFragment : ProductPageHiltBase<RecyclerBinding, ProductPageViewModel>(LayoutIds.fragment_product_page, ProductPageViewModel::class) {
  /**
   * Fixed key handed to the tracker. It is created once per fragment instance, not once per view.
   */
  private val screen = TicketItemProvider("cylalixSkupinoveSazeni")

  @Inject
  lateinit var tracker: ScreenTracker

  @Inject
  lateinit var configuration: CoreConfiguration

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tracker and configuration are injected lateinit properties, so they must be set before
    // onViewCreated, or reading them throws UninitializedPropertyAccessException.
    this.tracker.attach(this.viewLifecycleOwner, this.screen)
    // The adapter and the observers are registered before reload(), so the first results and events
    // reach them.
    this.setupList()
    this.observeViewModel()
    this.viewModel.reload()
  }

  private fun observeViewModel() {
    this.observeWithViewLifecycle(this.viewModel.getTagState()) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toFlow(it))
    }

    this.observeWithViewLifecycle(this.viewModel.actionEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toRoot())
    }

    // Each itemEvents value is the id passed as the "id" argument of the syndicate detail.
    this.observeWithViewLifecycle(this.viewModel.itemEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toObreVex(it))
    }

    this.observeWithViewLifecycle(this.viewModel.getDoneState()) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toOther())
    }

    this.observeWithViewLifecycle(this.viewModel.howToEvents) {
      this.findNavController().navigateToDirections(ProductPageDirections.Factory.toHelp())
    }
  }

  private fun setupList() {
    val adapter = ProductPageAdapter(viewModel, configuration.referrer)
    adapter.onButtonClick = { viewModel.onActionClicked() }
    adapter.onSyndicateClick = { viewModel.onItemClicked(it) }
    // Item clicks call retry with the clicked value instead of navigating. In this fragment, only
    // the view model's streams trigger navigation.
    adapter.onItemClick = { viewModel.retry(it) }
    this.binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      this.adapter = adapter
    }
    observeNonNull(viewModel.sections) { adapter.setItems(it) }
  }
}
