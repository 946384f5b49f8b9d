/*
 * Holds one carousel banner and maps its fields onto CarouselItem, returning the button text as
 * the description.
 */
package app.home

data class BannerDefaultItem(
    private val title: String,
    private val subtitle: String?,
    private val buttonText: String,
    private val theme: ThemeMode,
    private val imageUrl: String?,
    private val clickAction: ClickAction?,
    val gradient: Boolean?,
    private val linkType: LinkOpenMode,
) : CarouselItem {
    override fun getDescription(): String = buttonText
    /**
     * The id is the image URL, so a banner without an image has a null id.
     */
    override fun getId(): String? = imageUrl
    override fun getImageUrl(): String? = imageUrl
    override fun getAction(): ClickAction? = clickAction
    override fun getTitle(): String = title
    override fun getTheme(): ThemeMode = theme
}
