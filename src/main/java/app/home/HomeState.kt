/*
 * Models each section the home screen can show, from loading and error states to carousels,
 * buttons and the full sorted, filtered list.
 */
package app.home

sealed interface HomeState {
    data object LoadingState : HomeState {
        private val NAME: String = "Loading"

        /**
         * Prints Loading rather than the data object's default LoadingState.
         */
        override fun toString(): String = "Loading"
    }

    data class RalverexCarousel(
        val type: GameCategory,
        val items: List<RalverexItem>,
    ) : HomeState { private val typeName: String = type.name }

    /**
     * Position is a private constructor property, so it still takes part in equals, hashCode and
     * copy but cannot be read from outside.
     */
    data class BannerCarousel(
        val type: AudienceType,
        private val position: Int,
        val title: String?,
        val banners: List<CarouselItem>,
        val animation: BannerCarouselAnimation?,
    ) : HomeState { private val typeName: String = type.name }

    data object Buttons : HomeState { private const val NAME: String = "Buttons" }

    data class AllList(
        val sorting: SortOrder,
        val filters: List<FilterItem>,
        val items: List<RalverexItem>,
        val areFiltersExpanded: Boolean,
    ) : HomeState { private val NAME: String = "All" }

    data class ErrorState(val throwable: Throwable) : HomeState {
        private val NAME: String = "Error"

        /**
         * The throwable's own string is included, so logs show the cause.
         */
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
