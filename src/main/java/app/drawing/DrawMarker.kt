package app.drawing

/**
 * What the draw header shows: the time left before the draw, the draw running, or the drawn
 * numbers.
 */
interface DrawMarker
