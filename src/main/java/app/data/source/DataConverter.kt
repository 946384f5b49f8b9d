/*
 * Room type converters that turn board types, draw slots, slot lists and dates into stored strings
 * and back; nulls pass through unchanged, except board types, which are never null.
 */
package app.data.source

import androidx.room.TypeConverter
import app.bets.model.DrawSlot
import cz.garrimex.loterie.ticket.board.BoardType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.ticket.board2.fromKey
import app.ticket.board2.parseBoardType
import app.ticket.board2.toKey

class DataConverter {
    /**
     * Both date methods share this fixed year-month-day pattern, so stored text parses back; text
     * in any other shape makes LocalDate.parse throw.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @TypeConverter
    fun parseBoardType(value: String): BoardType = value.parseBoardType()

    @TypeConverter
    fun formatBoardType(value: BoardType): String = value.toKey()

    @TypeConverter
    fun parseDate(s: String?): LocalDate? =
        s?.let { LocalDate.parse(it, dateFormatter) }

    @TypeConverter
    fun formatDate(date: LocalDate?): String? =
        date?.format(dateFormatter)

    @TypeConverter
    fun parseSelection(s: String?): DrawSlot? =
        s?.fromKey()

    @TypeConverter
    fun formatSelection(e: DrawSlot?): String? =
        e?.toKey()

    /**
     * Splits on semicolons and drops each piece whose fromKey result is null, so the list can come
     * back shorter than the text.
     */
    @TypeConverter
    fun parseSelectionList(s: String?): List<DrawSlot>? =
        s?.splitToSequence(";")?.mapNotNull { it.fromKey() }?.toList()

    /**
     * Uses the same semicolon separator that parseSelectionList splits on.
     */
    @TypeConverter
    fun formatSelectionList(list: List<DrawSlot>?): String? =
        list?.joinToString(";") { it.toKey() }

}
