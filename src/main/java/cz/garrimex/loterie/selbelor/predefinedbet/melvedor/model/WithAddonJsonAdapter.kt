/*
 * Converts WithAddon to and from a JSON object with the optional boolean kingsPlay. Reading sets
 * kingsPlay and clears a mask bit when the key appears. If the key never appears, the mask routes
 * construction through a defaults constructor, found by reflection and cached in a shared field,
 * so the class's own default applies.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithAddonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithAddon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kingsPlay")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "kingsPlay")

  /**
   * Volatile so the cached constructor, once stored, is seen by all threads; racing first lookups
   * simply repeat the work.
   */
  @Volatile
  private var constructorRef: Constructor<WithAddon>? = null

  override fun fromJson(reader: JsonReader): WithAddon {
    var kingsPlay: Boolean = false
    // -1 sets every bit; clearing bit 0 (mask 0xfffffffe) records that kingsPlay, the only
    // parameter, was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          kingsPlay = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("kingsPlay", "kingsPlay", reader)
          // Clear the bit of the defaulted parameter once it was read
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, so newInstance(false, -1, null) lets the defaults
    // constructor apply kingsPlay's own default, while {"kingsPlay":true} takes the plain branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return WithAddon(
          kingsPlay = kingsPlay
      )
    } else {
      // A defaulted property was absent, so go through the synthetic defaults constructor
      val localConstructor: Constructor<WithAddon> = this.constructorRef ?:
          WithAddon::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          kingsPlay,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WithAddon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kingsPlay")
    this.booleanAdapter.toJson(writer, value_.kingsPlay)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("WithAddon").append(')') }
}
