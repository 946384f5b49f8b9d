/*
 * A Moshi adapter for lists of BoardRequest that passes reading, and writing of non-empty lists,
 * to the next adapter in the chain, but writes a null or empty list as [] instead. The companion
 * factory hands it out only for unannotated List<BoardRequest> types.
 */
package wager.json

import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class BoardRequestListAdapter(
  private val delegate: JsonAdapter<List<BoardRequest>>
) : JsonAdapter<List<BoardRequest>>() {

  override fun toJson(writer: JsonWriter, value: List<BoardRequest>?) {
    writeList(writer, value)
  }

  /**
   * Reading is unchanged, so a JSON null still decodes to null; only writing differs.
   */
  override fun fromJson(reader: JsonReader): List<BoardRequest>? {
    return delegate.fromJson(reader)
  }

  // A null or empty list is written as an empty JSON array.
  private fun writeList(writer: JsonWriter, list: List<BoardRequest>?) {
    if (list != null && list.isNotEmpty()) {
      delegate.toJson(writer, list)
    } else {
      writer.beginArray().endArray()
    }
  }

  companion object {

    val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
      override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated list types are left to other factories.
        if (annotations.isNotEmpty()) return null
        if (Types.getRawType(type) != List::class.java) return null
        if (Types.collectionElementType(type, List::class.java) == BoardRequest::class.java) {
          // nextAdapter skips this factory, so the delegate is the adapter Moshi would otherwise
          // have used, and creating it does not recurse back into this factory.
          return BoardRequestListAdapter(moshi.nextAdapter(
            this,
            type,
            annotations
          ))
        }

        return null
      }
    }
  }
}
