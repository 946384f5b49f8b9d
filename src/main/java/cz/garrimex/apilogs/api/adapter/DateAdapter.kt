/*
 * Moshi adapter that turns Date into text with milliseconds and a numeric zone offset, and parses
 * that text back.
 */
package cz.garrimex.apilogs.api.adapter

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date

object DateAdapter {

    /**
     * SimpleDateFormat is not thread-safe, so both methods lock on this one shared instance.
     */
    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    @FromJson
    fun fromJson(date: String): Date? = synchronized(format) { format.parse(date) }

    @ToJson
    fun toJson(date: Date): String = synchronized(format) { format.format(date) }

}
