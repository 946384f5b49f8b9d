/*
 * Converts FavouriteBetListResponse to and from a JSON object with a single required key,
 * favoriteWagers. The elements of that list are handed to the Moshi adapter for
 * FavouriteBetResponse. fromJson skips any other keys and fails if the list is null or absent.
 * toJson writes the list back under the same key.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavouriteBetListResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<FavouriteBetListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteWagers")

  private val favouriteWagersAdapter = moshi.adapter<List<FavouriteBetResponse>>(
      Types.newParameterizedType(List::class.java, FavouriteBetResponse::class.java),
      emptySet(),
      "favouriteWagers")

  override fun fromJson(reader: JsonReader): FavouriteBetListResponse {
    var favouriteWagers: List<FavouriteBetResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both spellings: the property favouriteWagers and the JSON key
        // favoriteWagers. An empty array is accepted and gives an empty list.
        0 -> favouriteWagers = favouriteWagersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favouriteWagers", "favoriteWagers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavouriteBetListResponse(
        favouriteWagers = favouriteWagers ?: throw Util.missingProperty("favouriteWagers", "favoriteWagers", reader),
    )
  }

  /**
   * Writes under favoriteWagers, the JSON spelling, so the output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value: FavouriteBetListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteWagers")
    favouriteWagersAdapter.toJson(writer, value.favouriteWagers)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FavouriteBetListResponse").append(')') }
}
