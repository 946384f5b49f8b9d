package app.items2

/** Whether the draw options above a description allow one choice or several. */
enum class ChoiceType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE
}
