package app.data.source

import androidx.room.TypeConverter
import app.bets.model.DrawSlot
import cz.garrimex.loterie.ticket.board.BoardType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import mapper.BoardTypeMapper
import mapper.DrawSlotMapper

class DataConverter {
    /**
     * Parsing throws DateTimeParseException for text not in this yyyy-MM-dd shape.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @TypeConverter
    fun parseBoardType(value: String): BoardType = BoardTypeMapper.parse(value)

    @TypeConverter
    fun formatBoardType(value: BoardType): String = BoardTypeMapper.format(value)

    @TypeConverter
    fun parseDate(s: String?): LocalDate? =
        s?.let { LocalDate.parse(it, dateFormatter) }

    @TypeConverter
    fun formatDate(date: LocalDate?): String? =
        date?.format(dateFormatter)

    @TypeConverter
    fun parseSelection(s: String?): DrawSlot? =
        s?.let { DrawSlotMapper.parse(it) }

    @TypeConverter
    fun formatSelection(e: DrawSlot?): String? =
        e?.let { DrawSlotMapper.format(it) }

    @TypeConverter
    fun parseSelectionList(s: String?): List<DrawSlot>? =
        s?.splitToSequence(";")?.map { DrawSlotMapper.parse(it) }?.toList()

    @TypeConverter
    fun formatSelectionList(list: List<DrawSlot>?): String? =
        list?.joinToString(";") { DrawSlotMapper.format(it) }

}
