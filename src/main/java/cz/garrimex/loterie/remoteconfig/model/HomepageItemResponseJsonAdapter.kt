/*
 * Reads and writes a HomepageItemResponse as one JSON object, field by field. fromJson collects
 * each known property into a local nullable variable and skips unknown names. It builds the object
 * only after endObject, and throws if a required property was absent. toJson passes every one of
 * the ten fields to its adapter, null or not. Nested types are handled by adapters that are looked
 * up from the Moshi instance once, at construction.
 */
package cz.garrimex.loterie.remoteconfig.model

import app.image.ImageFitMode
import app.image.ItemAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomepageItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomepageItemResponse>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for tags
   * through 9 for contentDescription, and -1 for any other name.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("tags", "size", "imageUrl", "altImageUrl", "link", "title", "textFirstLine", "textSecondLine", "isVisible", "contentDescription")
  private val tagsAdapter: JsonAdapter<List<ItemAction>> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemAction::class.java), emptySet(), "tags")
  private val sizeAdapter: JsonAdapter<ImageFitMode> = moshi.adapter(ImageFitMode::class.java, emptySet(), "size")
  private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
  /**
   * One shared String adapter serves all six optional text fields, even though it is looked up
   * under the altImageUrl name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "altImageUrl")
  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null is read as null instead of failing
   * as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVisible")

  override fun fromJson(reader: JsonReader): HomepageItemResponse {
    var tags: List<ItemAction>? = null
    var size: ImageFitMode? = null
    var imageUrl: String? = null
    var altImageUrl: String? = null
    var link: String? = null
    var title: String? = null
    var textFirstLine: String? = null
    var textSecondLine: String? = null
    var isVisible: Boolean? = null
    var contentDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails immediately here, while an absent
          // field is caught only after the loop.
          tags = tagsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tags", "tags", reader)
        }

        1 -> {
          size = sizeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("size", "size", reader)
        }

        2 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
        }

        // Optional fields accept null, and any field that appears twice keeps its last value.
        3 -> altImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> link = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> textFirstLine = nullableStringAdapter.fromJson(reader)
        7 -> textSecondLine = nullableStringAdapter.fromJson(reader)
        8 -> isVisible = nullableBooleanAdapter.fromJson(reader)
        9 -> contentDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown names are skipped together with their values, however deeply nested, so new
          // remote keys don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only size and imageUrl throws a missing-property error for tags;
    // once tags is also present, the absent optional fields become null.
    return HomepageItemResponse(
      tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
      size = size ?: throw Util.missingProperty("size", "size", reader),
      imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
      altImageUrl = altImageUrl,
      link = link,
      title = title,
      textFirstLine = textFirstLine,
      textSecondLine = textSecondLine,
      isVisible = isVisible,
      contentDescription = contentDescription,
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomepageItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("altImageUrl")
    nullableStringAdapter.toJson(writer, value_.altImageUrl)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("textFirstLine")
    nullableStringAdapter.toJson(writer, value_.textFirstLine)
    writer.name("textSecondLine")
    nullableStringAdapter.toJson(writer, value_.textSecondLine)
    writer.name("isVisible")
    nullableBooleanAdapter.toJson(writer, value_.isVisible)
    writer.name("contentDescription")
    nullableStringAdapter.toJson(writer, value_.contentDescription)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity only presizes the builder; the result is
    // GeneratedJsonAdapter(HomepageItemResponse).
    return StringBuilder(42)
      .append("GeneratedJsonAdapter(").append("HomepageItemResponse").append(')').toString()
  }
}
