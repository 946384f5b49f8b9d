/*
 * Converts SyndicateResponse to and from JSON with Moshi's streaming reader and writer. Groups go
 * through a list adapter, which in turn uses the adapter Moshi resolves for
 * SyndicateGroupResponse. Reading needs the groups key with a non-null value, while nextPageUrl is
 * optional. Writing names both keys in a fixed order.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "ClassName")
class SyndicateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyndicateResponse>() {
  /**
   * Positions 0 and 1 in this list are the branch numbers that selectName yields in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groups", "nextPageUrl")

  private val groupsAdapter: JsonAdapter<List<SyndicateGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SyndicateGroupResponse::class.java), emptySet(),
      "groups")

  private val nextPageUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageUrl")

  /**
   * Capacity 39 is 21 for "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SyndicateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SyndicateResponse {
    reader.beginObject()
    var groups: List<SyndicateGroupResponse>? = null
    var nextPageUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown field: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groups = groupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groups", "groups", reader)
        }
        // There is no null check because the field is nullable: a null read here is kept, and an
        // absent key leaves it null.
        1 -> {
          nextPageUrl = nextPageUrlAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Only groups is required; a missing groups key throws through missingProperty, while
    // nextPageUrl passes through as it was read.
    return SyndicateResponse(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        nextPageUrl = nextPageUrl
    )
  }

  /**
   * nextPageUrl is written even when null; whether that null appears in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SyndicateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.name("nextPageUrl")
    nextPageUrlAdapter.toJson(writer, value_.nextPageUrl)
    writer.endObject()
  }
}
