/*
 * Converts SyndicateGroupResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the Moshi instance for one adapter per distinct property type and keeps them,
 * so each conversion only delegates field by field. fromJson matches each key against a fixed name
 * table and stores values in nullable locals. It builds the object only after the closing brace.
 * toJson writes the ten keys in a fixed order, and a JSON null or an absent key for any property
 * makes reading throw.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.time.LocalDateTime
import app.model.draw.BetStatus
import app.model.draw.SyndicateSizeCategory

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "ClassName")
class SyndicateGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyndicateGroupResponse>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the numbered
   * branches in fromJson; for example "size" is at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creationDate",
      "deadlineToJoin", "drawSyndicate", "id", "leaderId", "name", "size", "status", "type",
      "members")

  /**
   * Shared with deadlineToJoin, since both properties are LocalDateTime.
   */
  private val creationDateAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "creationDate")

  private val drawSyndicateAdapter: JsonAdapter<DrawSyndicateResponse> =
      moshi.adapter(DrawSyndicateResponse::class.java, emptySet(), "drawSyndicate")

  /**
   * This one String adapter serves id, leaderId and name.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val sizeAdapter: JsonAdapter<SyndicateSizeCategory> =
      moshi.adapter(SyndicateSizeCategory::class.java, emptySet(), "size")

  private val statusAdapter: JsonAdapter<BetStatus> =
      moshi.adapter(BetStatus::class.java, emptySet(), "status")

  private val typeAdapter: JsonAdapter<SyndicateType> =
      moshi.adapter(SyndicateType::class.java, emptySet(), "type")

  /**
   * Built from a parameterized List<MemberResponse> type, so each element goes through the adapter
   * Moshi provides for MemberResponse.
   */
  private val membersAdapter: JsonAdapter<List<MemberResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberResponse::class.java), emptySet(), "members")

  /**
   * Capacity 44 equals the text length: 21 for "GeneratedJsonAdapter(", 22 for the class name and
   * 1 for the closing bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SyndicateGroupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SyndicateGroupResponse {
    reader.beginObject()
    // Nullable locals let the code tell an absent key, which is still null after the loop, from a
    // present one; if a key repeats, the later value overwrites the earlier.
    var creationDate: LocalDateTime? = null
    var deadlineToJoin: LocalDateTime? = null
    var drawSyndicate: DrawSyndicateResponse? = null
    var id: String? = null
    var leaderId: String? = null
    var name: String? = null
    var size: SyndicateSizeCategory? = null
    var status: BetStatus? = null
    var type: SyndicateType? = null
    var members: List<MemberResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown field: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once through unexpectedNull, which names the property and the
        // reader's path, because the property cannot be null.
        0 -> {
          creationDate = creationDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("creationDate", "creationDate", reader)
        }
        1 -> {
          deadlineToJoin = creationDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deadlineToJoin", "deadlineToJoin", reader)
        }
        2 -> {
          drawSyndicate = drawSyndicateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawSyndicate", "drawSyndicate", reader)
        }
        3 -> {
          id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          leaderId = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leaderId", "leaderId", reader)
        }
        5 -> {
          name = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
        }
        6 -> {
          size = sizeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
        }
        7 -> {
          status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
        }
        8 -> {
          type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
        }
        9 -> {
          members = membersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("members", "members", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty throws; for example, a
    // body without "members" fails here even if the other nine keys were read.
    return SyndicateGroupResponse(
        creationDate = creationDate ?: throw Util.missingProperty("creationDate", "creationDate", reader),
        deadlineToJoin = deadlineToJoin ?: throw Util.missingProperty("deadlineToJoin", "deadlineToJoin",
            reader),
        drawSyndicate = drawSyndicate ?: throw Util.missingProperty("drawSyndicate", "drawSyndicate", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        leaderId = leaderId ?: throw Util.missingProperty("leaderId", "leaderId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        members = members ?: throw Util.missingProperty("members", "members", reader)
    )
  }

  /**
   * Refuses a null root value; the message points callers to nullSafe() when nulls must be
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: SyndicateGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in declaration order, each through the same adapter that fromJson uses for
    // that property, so this adapter can read back what it wrote.
    writer.beginObject()
    writer.name("creationDate")
    creationDateAdapter.toJson(writer, value_.creationDate)
    writer.name("deadlineToJoin")
    creationDateAdapter.toJson(writer, value_.deadlineToJoin)
    writer.name("drawSyndicate")
    drawSyndicateAdapter.toJson(writer, value_.drawSyndicate)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("leaderId")
    idAdapter.toJson(writer, value_.leaderId)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("members")
    membersAdapter.toJson(writer, value_.members)
    writer.endObject()
  }
}
