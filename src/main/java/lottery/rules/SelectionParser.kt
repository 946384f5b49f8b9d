/*
 * Sorts a selection string into a DivisionName. Both sum patterns go through parseSumSelection,
 * figure text goes through parseFigureSelection, and anything else becomes a StringDivision.
 */
package lottery.rules

/**
 * for input value routes to appropriate parser of that selection
 */
fun String.parse(): DivisionName? {
    return when {
        // Checked before the figure test, so text like "12/5" is always read as a sum.
        isSumSelection(this) -> {
            parseSumSelection(this)
        }

        isSumKSelection(this) -> {
            parseSumSelection(this)
        }

        isFigureSelection(this) -> {
            parseFigureSelection(this)
        }

        else -> StringDivision(this)
    }
}

private fun isSumSelection(value: String): Boolean {
    // Accepts only digits, a slash and digits, such as "12/5".
    return value.matches(Regex("^\\d+/\\d+$"))
}

private fun isSumKSelection(value: String): Boolean {
    // Same pattern with a trailing " K", such as "12/5 K".
    return value.matches(Regex("^\\d+/\\d+ K$"))
}

private fun isFigureSelection(value: String): Boolean {
    val lowerCase = value.lowercase()
    // Any text containing "cislo" counts, whatever else follows.
    return lowerCase.contains("cislo")
            || LannoriaFigureDivision.figureByName.contains(lowerCase)
}

/**
 * For example "12/5 K" gives match 12, spot 5 and value "12/5".
 */
private fun parseSumSelection(value: String): DivisionName {
    val sumValue = value.removeSuffix(" K")
    val (sumNumber, spotsNumber) = sumValue
        .split("/")
        .filter(String::isNotEmpty)
        .map(String::toInt)
    return SpotAndMatchDivision(
        spot = spotsNumber,
        match = sumNumber,
        value = sumValue
    )
}

private fun parseFigureSelection(value: String): DivisionName? {
    val lowerCase = value.lowercase()

    if (lowerCase.contains("cislo")) {
        // Reads the second space-separated word, so "Cislo 7" gives sum 7; fewer than two words
        // throws IndexOutOfBoundsException.
        val number = value
            .split(" ", ignoreCase = true)
            .filter(String::isNotEmpty)[1]
            .toInt()
        return LannoriaSumDivision(
            sum = number,
            value = value
        )
    }

    // The lookup uses lowercase text, but the result keeps the value as given.
    return LannoriaFigureDivision.figureByName[value.lowercase()]?.let {
        LannoriaFigureDivision(
            figure = it,
            value = value
        )
    }
}
