package app.board.items

/** Where a card sits in its group, which picks its rounded corners. */
enum class Appearance {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM,
}
