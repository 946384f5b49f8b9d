package ui.format

/**
 * Receives the value chosen on a number picker (the zodiac and clock pickers' bindings implement it).
 */
fun interface NumberPickerValueListener {
    fun onValueChange(value: Int)
}
