package app.di4

import android.widget.TextView

/** Whether each of the text's lines ends between words: not inside a word, nor inside an amount ("31 250 | 000 Kč"). */
fun TextView.breaksBetweenWords() = (0 until (layout?.lineCount ?: 1) - 1).map { layout.getLineEnd(it) }.none { end ->
    text[end - 1].isLetterOrDigit() && text[end].isLetterOrDigit() || text[end - 1] == ' ' && text[end - 2].isDigit() && text[end].isDigit()
}
