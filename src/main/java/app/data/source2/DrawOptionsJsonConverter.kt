/*
 * Turns lists of DrawName into JSON text and back through one Moshi adapter for List<DrawName>,
 * and maps OptionType values to and from their type strings.
 */
package app.data.source2

import app.observable2.OptionType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import lottery.rules.DrawName

/**
 * Converts draw name lists and option types to and from strings
 */
class DrawOptionsJsonConverter {
    private val moshi: Moshi = Moshi.Builder().build()
    private val listType = Types.newParameterizedType(List::class.java, DrawName::class.java)
    /**
     * Built once from listType at construction and shared by both list methods.
     */
    private val adapter = moshi.adapter<List<DrawName>>(listType)

    fun parseJsonList(value: String): List<DrawName>? {
        return adapter.fromJson(value)
    }

    fun toJsonList(value: List<DrawName>): String {
        return adapter.toJson(value)
    }

    fun parseType(value: String): OptionType {
        // A string matching no entry's type falls back to SINGLE_CHOICE instead of failing.
        return OptionType.entries.find { it.type == value }
            ?: OptionType.SINGLE_CHOICE
    }

    fun toTypeString(optionType: OptionType): String {
        return optionType.type
    }
}
