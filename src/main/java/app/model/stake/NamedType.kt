package app.model.stake

/** Grid values shown by name rather than number (NamedFormatter); FIGURES are Lannoria's dice figures. */
sealed class NamedType : SelectionFormatterType() {
    data object FIGURES : NamedType()
}
