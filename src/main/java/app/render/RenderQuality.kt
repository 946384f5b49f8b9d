package app.render

/** The PDF pages' render quality: the width in pixels that a page is rendered at. */
enum class RenderQuality(val value: Int) {
    QUALITY_720(720),
    QUALITY_1080(1080),
}
