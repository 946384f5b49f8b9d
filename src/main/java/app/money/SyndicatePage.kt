/*
 * One page of syndicate items, with lastPage flagging the final page.
 */
package app.money

data class SyndicatePage(
        val items: List<SyndicateItem>,
        val lastPage: Boolean
)
