/*
 * Holds one family-priced carousel banner and exposes it through CarouselItem, with price and
 * family kept as extra public fields.
 */
package app.home

data class BannerFamilyItem(
    val price: String,
    private val title: String,
    private val subtitle: String?,
    val family: String,
    private val theme: ThemeMode,
    private val buttonText: String,
    private val imageUrl: String?,
    private val clickAction: ClickAction?,
) : CarouselItem {
    /**
     * Banners that share one image URL also share an id.
     */
    override fun getId(): String? = imageUrl
    override fun getDescription(): String = buttonText
    override fun getImageUrl(): String? = imageUrl
    override fun getAction(): ClickAction? = clickAction
    override fun getTitle(): String = title
    override fun getTheme(): ThemeMode  = theme
}
