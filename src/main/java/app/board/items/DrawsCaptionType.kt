package app.board.items

/** Whether the draws row captions the draws a ticket is about to be placed in or was placed in. */
enum class DrawsCaptionType {
    TO_PLACE,
    PLACED,
}
