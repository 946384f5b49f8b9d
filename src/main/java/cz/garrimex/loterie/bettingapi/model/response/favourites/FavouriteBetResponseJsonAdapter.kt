/*
 * Converts FavouriteBetResponse to and from a JSON object whose four keys are all required.
 * fromJson stores each value in a nullable local as its name is matched, and passes the nested
 * wager and group objects to the Moshi adapters for WagerResponse and GroupRequest. It builds the
 * result only after the object closes. toJson writes the same keys in the same order through the
 * same adapters.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.request.evtavio.GroupRequest
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse

class FavouriteBetResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<FavouriteBetResponse>() {
  /**
   * The index positions map to the fromJson branches 0 to 3 and must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "wager",
      "group",
  )

  // Shared by "id" and "name".
  private val stringAdapter = moshi.adapter<String>(
      String::class.java,
      emptySet(),
      "id")

  /**
   * Nested wager objects go through the adapter Moshi returns for WagerResponse, so that adapter's
   * rules on required fields also apply inside each favourite.
   */
  private val wagerResponseAdapter = moshi.adapter<WagerResponse>(
      WagerResponse::class.java,
      emptySet(),
      "wager")

  private val groupRequestAdapter = moshi.adapter<GroupRequest>(
      GroupRequest::class.java,
      emptySet(),
      "group")

  /**
   * Both id and name reuse stringAdapter. A missing "group" key throws only after endObject,
   * whereas "group":null throws as soon as it is read.
   */
  override fun fromJson(reader: JsonReader): FavouriteBetResponse {
    var id: String? = null
    var name: String? = null
    var wager: WagerResponse? = null
    var group: GroupRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> wager = wagerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager", reader)
        3 -> group = groupRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavouriteBetResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        wager = wager ?: throw Util.missingProperty("wager", "wager", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
    )
  }

  /**
   * A null value throws instead of writing JSON null, so wrap the adapter in nullSafe wherever
   * null must be written.
   */
  override fun toJson(writer: JsonWriter, value: FavouriteBetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("wager")
    wagerResponseAdapter.toJson(writer, value.wager)
    writer.name("group")
    groupRequestAdapter.toJson(writer, value.group)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FavouriteBetResponse").append(')') }
}
