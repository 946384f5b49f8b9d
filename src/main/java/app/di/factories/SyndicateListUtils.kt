package app.di.factories

import app.money.SyndicatePage
import cz.garrimex.loterie.cylalix.model.DataSetRules

object SyndicateListUtils {

    /**
     * Left fold: [a, b, c] gives combine(combine(a, b), c), and a single page is returned without
     * calling combineFunction.
     */
    fun reduceGroups(
        list: List<SyndicatePage>,
        combineFunction: (first: SyndicatePage, second: SyndicatePage) -> SyndicatePage,
    ): SyndicatePage {
        val iterator = list.iterator()
        // Empty input throws.
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var current: SyndicatePage = iterator.next()
        while (iterator.hasNext()) {
            current = combineFunction(current, iterator.next())
        }
        return current
    }

    suspend fun combinePages(
        tempDataSetRules: DataSetRules,
        dataSetRules: DataSetRules,
        loadPage: suspend (DataSetRules) -> SyndicatePage
    ): SyndicatePage {
        // Loaded one after the other, temp rules first; a failure in either load propagates.
        val page = loadPage(tempDataSetRules)
        val otherPage = loadPage(dataSetRules)

        // distinct keeps first occurrences, so temp entries come first; lastPage is true only
        // when both pages are last.
        return SyndicatePage(
            items = (page.items + otherPage.items).distinct(),
            lastPage = page.lastPage && otherPage.lastPage
        )
    }

    /**
     * pages counts items taken from the start: 3 of 5 keeps the first 3. A negative count
     * throws IllegalArgumentException.
     */
    fun takePage(page: SyndicatePage, pages: Int) = page.items.take(pages)

}
