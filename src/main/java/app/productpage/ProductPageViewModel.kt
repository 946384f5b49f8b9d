/*
 * Builds the ordered list of rows for the product page and exposes it, plus one-shot click and
 * how-to events, as LiveData. Each of three SyndicateSort sections loads from the repository into
 * its own state flow, and failures are collected into a single error item held in pageState. One
 * combined flow merges those section flows with the delegate's progress and selection rows, drops
 * every HiddenItem and publishes the result to sections. The observers start in init, so the first
 * reload can come from the screen at any time after construction.
 */
package app.productpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.combineFlows
import app.di7.launchSafely
import app.money.SyndicateItem
import app.resources3.SyndicateRepository
import app.syndicate.signpost.LotteryTagSource
import app.syndicate5.DividerItem
import app.syndicate5.HiddenItem
import app.syndicate5.PlaceholderItem
import app.syndicate5.ProductPageErrorItem
import app.syndicate5.Rankable
import app.syndicate5.SyndicateSort
import app.syndicate5.SyndicateSort.BIGGEST_CYLALIX
import app.syndicate5.SyndicateSort.CLOSEST
import app.syndicate5.SyndicateSort.NEXT_DRAW
import app.syndicate5.CylalixListWithTitle
import howto.prefs.HowToPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

/**
 * LotteryTagSource calls are forwarded to signpostDelegateImpl, whose progress and selection flows
 * also feed the page.
 */
class ProductPageViewModel(
  private val cylalixRepository: SyndicateRepository,
  private val signpostDelegateImpl: CylalixViewModel,
  howToSharedPrefs: HowToPreferences,
) : ViewModel(),
  LotteryTagSource by signpostDelegateImpl {

  val sections = MutableLiveData<List<Rankable>>()
  val itemEvents = MutableLiveData<Event<String>>()
  val actionEvents = MutableLiveData<Event<Unit>>()
  val howToEvents = MutableLiveData<Event<Unit>>()

  /**
   * The section flows start as HiddenItem, so no section row appears until its load yields at
   * least three entries.
   */
  private val biggestCylalix = MutableStateFlow<Rankable>(HiddenItem)
  private val closestCylalix = MutableStateFlow<Rankable>(HiddenItem)
  private val nextDrawCylalix = MutableStateFlow<Rankable>(HiddenItem)
  /** Tracks loading/error state of the syndicate sections. */
  private val pageState = MutableStateFlow<Rankable>(HiddenItem)
  /** Holds the visibility of the page-level placeholder. */
  private val selection = MutableStateFlow<Rankable>(HiddenItem)

  init {
    observeSyndicateSections()
    observeSelection()
    observeEmptyState()

    if (howToSharedPrefs.shouldShowHowTo()) {
      howToEvents.value = Event(Unit)
    }
  }

  /**
   * The when has no else branch, so a new SyndicateSort entry needs a branch here and in
   * loadSection.
   */
  private fun flowFor(section: SyndicateSort): MutableStateFlow<Rankable> {
    return when (section) {
      BIGGEST_CYLALIX -> biggestCylalix
      CLOSEST -> closestCylalix
      NEXT_DRAW -> nextDrawCylalix
    }
  }

  private fun observeSelection() {
    viewModelScope.launchSafely {
      combine(
        biggestCylalix,
        closestCylalix,
        nextDrawCylalix,
      ) { biggest, closest, nextDraw ->
        if (listOf(biggest, closest, nextDraw).all { it is HiddenItem }) HiddenItem
        else PlaceholderItem
      }.collectLatest { selection.value = it }
    }
  }

  private fun observeSyndicateSections() {
    viewModelScope.launchSafely {
      // The lambda parameters shadow the fields by position: selection is the delegate's
      // getSelection() value and selectionAvailability is the placeholder from the selection
      // field. Rows run progress, placeholder, three sections, page state, delegate selection,
      // then the divider.
      combineFlows(
        biggestCylalix,
        closestCylalix,
        nextDrawCylalix,
        signpostDelegateImpl.getProgress(),
        signpostDelegateImpl.getSelection(),
        pageState,
        selection,
      ) { biggestCylalix, closestCylalix, nextDrawCylalix, progress, selection, pageState, selectionAvailability ->
        val items = listOf(
          progress,
          selectionAvailability,
          biggestCylalix,
          closestCylalix,
          nextDrawCylalix,
          pageState,
          selection,
          DividerItem,
        )
          .filterNot { it is HiddenItem }

        items
      }.collectLatest { sections.value = it }
    }
  }

  private fun observeEmptyState() {
    viewModelScope.launchSafely {
      // Once removeFromErrors takes the last failed section out, the empty error item is replaced
      // by HiddenItem and the error row disappears.
      pageState.filterIsInstance<ProductPageErrorItem>().collectLatest {
        if (it.sections.isEmpty()) {
          pageState.value = HiddenItem
        }
      }
    }
  }

  private fun removeFromErrors(section: SyndicateSort) {
    // Does nothing unless the page currently holds an error item.
    val error = pageState.value as? ProductPageErrorItem
    if (error != null) {
      val filteredSections = error.sections.filterNot { it == section }
      // remove from list
      pageState.value = error.copy(
        sections = filteredSections,
      )
    }
  }

  private fun loadSection(section: SyndicateSort) {
    val sectionFlow = flowFor(section)

    // On failure, an existing error item gains this section once and stops loading, keeping its
    // earlier throwable. For example, [CLOSEST] plus a NEXT_DRAW failure becomes [CLOSEST,
    // NEXT_DRAW]. Any other page state is replaced by a new error item carrying this exception.
    viewModelScope.launchSafely(
      onError = { e ->
        pageState.value = pageState.value
          ?.let { pageState ->
            if (pageState is ProductPageErrorItem) {
              // add to list
              pageState.copy(sections = (pageState.sections + section).distinct(), loading = false)
            } else {
              null
            }
          }
          ?: ProductPageErrorItem(
            sections = listOf(section),
            throwable = e,
            loading = false,
          )

        sectionFlow.value = HiddenItem
      },
    ) {
      val cylalix = when (section) {
        BIGGEST_CYLALIX -> cylalixRepository.getAllCylalix()
        CLOSEST -> cylalixRepository.getCylalixForPageRules()
        NEXT_DRAW -> cylalixRepository.getCylalixForRules()
      }

      // A successful load leaves the error list even when too few results keep the section hidden.
      removeFromErrors(section)

      // A section with fewer than three cylalix is not shown: two results become HiddenItem and
      // drop out of sections, the same as an empty result.
      val cylalix2 = if (cylalix.size < 3) {
        HiddenItem
      } else {
        CylalixListWithTitle(section, cylalix)
      }
      sectionFlow.value = cylalix2
    }
  }

  /**
   * Loading stays true on the remaining error item after a successful section, until a failure
   * resets it or the list empties.
   */
  fun retry(errorItem: ProductPageErrorItem) {
    pageState.value = errorItem.copy(loading = true)
    errorItem.sections.forEach { loadSection(it) }
  }

  fun onActionClicked() {
    actionEvents.value = Event(Unit)
  }

  fun onItemClicked(item: SyndicateItem) {
    itemEvents.value = Event(item.wagerId)
  }

  fun reload() {
    loadCylalix()

    // Each section is launched separately, so their results and failures may arrive in any order.
    listOf(
      BIGGEST_CYLALIX,
      NEXT_DRAW,
      CLOSEST,
    )
      .forEach { section -> loadSection(section) }
  }

  fun loadCylalix() {
    signpostDelegateImpl.loadCylalix()
  }

  override fun onCleared() {
    super.onCleared()

    // The delegate's work is cancelled here because it is not tied to viewModelScope.
    signpostDelegateImpl.cancelJob()
  }

  companion object
}
