/*
 * Converts CreateSyndicateRequest to and from JSON for Moshi, delegating each field to an adapter
 * obtained from the Moshi instance. fromJson reads keys in any order, skips unknown ones and
 * records in a bit mask which defaulted parameters were actually present. When both defaulted
 * fields arrived, it calls the ordinary constructor. Otherwise it goes through Kotlin's
 * default-arguments constructor, found by reflection and cached, so the class's own defaults fill
 * the gaps. toJson writes the six fields in declaration order.
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import app.model.draw.SyndicateSizeCategory
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateSyndicateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSyndicateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
  "id", "name", "size", "type", "members", "drawSyndicate")

  /**
   * Reused for both id and name. Neither read checks for null, so a JSON null simply leaves the
   * field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "id")


  private val sizeAdapter: JsonAdapter<SyndicateSizeCategory> =
    moshi.adapter<SyndicateSizeCategory>(SyndicateSizeCategory::class.java, emptySet(), "size")


  private val typeAdapter: JsonAdapter<SyndicateType> =
    moshi.adapter<SyndicateType>(SyndicateType::class.java, emptySet(), "type")


  private val membersAdapter: JsonAdapter<List<MemberRequest>> =
    moshi.adapter<List<MemberRequest>>(Types.newParameterizedType(List::class.java,
        MemberRequest::class.java), emptySet(), "members")


  private val drawSyndicateAdapter: JsonAdapter<DrawSyndicateRequest> =
    moshi.adapter<DrawSyndicateRequest>(DrawSyndicateRequest::class.java, emptySet(),
        "drawSyndicate")


  @Volatile
  private var constructorRef: Constructor<CreateSyndicateRequest>? = null

  public override fun fromJson(reader: JsonReader): CreateSyndicateRequest {
    var id: String? = null
    var name: String? = null
    var size: SyndicateSizeCategory? = null
    var type: SyndicateType? = null
    var members: List<MemberRequest>? = null
    var drawSyndicate: DrawSyndicateRequest? = null
    // The mask starts with every bit set. Bit 0 stands for id and bit 4 for members, the two
    // parameters with defaults, and each bit is cleared once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // name has no default, so it clears no bit, and an absent name just stays null.
          name = nullableStringAdapter.fromJson(reader)
        }

        2 -> size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)

        3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        4 -> {
          members = membersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members",
              reader)
          // An explicit JSON null for members throws here instead of falling back to the default
          // list.
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> drawSyndicate =
            drawSyndicateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawSyndicate",
            "drawSyndicate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffee is the mask with bits 0 and 4 cleared, meaning both id and members were present,
    // so no defaults are needed. JSON with only size, type and drawSyndicate keeps mask0 at -1 and
    // takes the other branch.
    if (mask0 == 0xffffffee.toInt()) {
      return CreateSyndicateRequest(
          id = id,
          name = name,
          size = size ?: throw Util.missingProperty("size", "size", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          members = members as List<MemberRequest>,
          drawSyndicate = drawSyndicate ?: throw Util.missingProperty("drawSyndicate", "drawSyndicate",
              reader)
      )
    } else {
      // The looked-up constructor takes the six fields plus the int mask and a marker. After the
      // first lookup it is cached in constructorRef. Concurrent first calls may each do the
      // lookup, and the last write is kept.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = constructorRef ?:
          CreateSyndicateRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, SyndicateSizeCategory::class.java, SyndicateType::class.java,
          List::class.java, DrawSyndicateRequest::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit makes Kotlin substitute the declared default for that argument, so a null
      // members here becomes the one-member default list. With only members missing, mask0 is
      // 0xfffffffe and id keeps its parsed value.
      return constructorRef.newInstance(
          id,
          name,
          size ?: throw Util.missingProperty("size", "size", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          members,
          drawSyndicate ?: throw Util.missingProperty("drawSyndicate", "drawSyndicate", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: CreateSyndicateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("members")
    membersAdapter.toJson(writer, value.members)
    writer.name("drawSyndicate")
    drawSyndicateAdapter.toJson(writer, value.drawSyndicate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateSyndicateRequest").append(')')
  }
}
