/*
 * Checks two TextView binding extensions on a real view under Robolectric: the win text, built
 * from a money amount and a non-financial prize, and the draw range text, built from a start and a
 * count.
 */
package app.adapters

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.board.items.BetResultWinItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TextViewBindingsTest {
    private val view = TextView(RuntimeEnvironment.getApplication())

    /**
     * Wraps both inputs in a win item, with a null amount kept as null, and returns the text the
     * view holds afterwards. Every call reuses the same view.
     */
    private fun price(amount: String?, nonFinancial: String?): String {
        view.setPriceText(BetResultWinItem(amount?.let(::BigDecimal), nonFinancial))
        return view.text.toString()
    }

    @Test
    fun winTextRoundsDownAndDropsEmptyParts() {
        // The shown win never exceeds the real one: 1 234,567 is cut, not rounded up.
        assertEquals("1 234,56 Kč", price("1234.567", null))
        // The two parts are joined with " + ", and a whole amount such as 100.00 is printed
        // without decimals.
        assertEquals("100 Kč + Zájezd", price("100.00", "Zájezd"))
        // Zero and negative amounts and blank non-financial wins give no part.
        assertEquals("Zájezd", price("0", "Zájezd"))
        assertEquals("", price("-5", " "))
        assertEquals("", price(null, null))
    }

    @Test
    fun drawRangeShowsTheInclusiveEndOnlyForMoreThanOneDraw() {
        // The end is start + count − 1, so 5 with 3 draws shows 5–7, while counts of 1 and 0 show
        // only the start.
        view.setRangeText(5, 3)
        assertEquals("5–7", view.text.toString())
        view.setRangeText(5, 1)
        assertEquals("5", view.text.toString())
        view.setRangeText(5, 0)
        assertEquals("5", view.text.toString())
    }
}
