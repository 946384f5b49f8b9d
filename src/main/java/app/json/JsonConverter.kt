/*
 * Converts lists of Int, BigDecimal and String, and an Int-to-Int map, to and from JSON through
 * one Moshi instance that also has a BigDecimal adapter. The adapters are built once per converter
 * and reused by every call. Single decimals are parsed and formatted separately.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import java.lang.reflect.Type
import java.math.BigDecimal

internal class JsonConverter {
    private val moshi = Moshi.Builder().add(BigDecimalAdapter).build()

    /**
     * javaObjectType gives java.lang.Integer, because a generic type argument cannot be the
     * primitive int.
     */
    private val intListType: Type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
    private val intListAdapter: JsonAdapter<Any> = moshi.adapter(intListType)

    private val decimalListType: Type = Types.newParameterizedType(List::class.java, BigDecimal::class.java)
    private val decimalListAdapter: JsonAdapter<Any> = moshi.adapter(decimalListType)

    private val stringListType: Type = Types.newParameterizedType(List::class.java, String::class.java)
    private val stringListAdapter: JsonAdapter<Any> = moshi.adapter(stringListType)

    private val intMapType: Type = Types.newParameterizedType(
        Map::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
    )
    private val intMapAdapter: JsonAdapter<Any> = moshi.adapter(intMapType)

    fun parseDecimal(s: String?): BigDecimal {
        // Null, blank or unparsable input all yield zero instead of an exception. For example,
        // "abc" gives 0.0.
        if (s.isNullOrBlank()) return BigDecimal.valueOf(0.0)
        return s.toBigDecimalOrNull() ?: BigDecimal.valueOf(0.0)
    }

    /**
     * toPlainString avoids exponent notation, so 1E+3 formats as 1000, and null gives an empty
     * string.
     */
    fun formatDecimal(decimal: BigDecimal?): String = decimal?.toPlainString() ?: ""

    fun decodeDecimalList(value: String): List<BigDecimal>? {
        @Suppress("UNCHECKED_CAST")
        return decimalListAdapter.fromJson(value) as List<BigDecimal>?
    }

    fun encodeDecimalList(list: List<Any>?): String = decimalListAdapter.toJson(list)

    fun decodeIntList(value: String): List<Int>? {
        @Suppress("UNCHECKED_CAST")
        return intListAdapter.fromJson(value) as List<Int>?
    }

    fun encodeIntList(list: List<Any>?): String = intListAdapter.toJson(list)

    fun decodeStringList(value: String): List<String>? {
        @Suppress("UNCHECKED_CAST")
        return stringListAdapter.fromJson(value) as List<String>?
    }

    fun encodeStringList(list: List<Any>?): String = stringListAdapter.toJson(list)

    /**
     * The map type declares its keys and values as Integer, but the signature exposes them only as
     * Any.
     */
    fun decodeIntMap(value: String): Map<Any?, Any?>? {
        @Suppress("UNCHECKED_CAST")
        return intMapAdapter.fromJson(value) as Map<Any?, Any?>?
    }

    fun encodeIntMap(map: Map<out Any?, Any?>?): String = intMapAdapter.toJson(map)
}
