package cz.garrimex.loterie.ralverex.model.responses

/** Kind of an e-scratch list item (JSON names in TypeAdapter). */
enum class ItemType {
    BANNER,
    RALVEREX,
}
