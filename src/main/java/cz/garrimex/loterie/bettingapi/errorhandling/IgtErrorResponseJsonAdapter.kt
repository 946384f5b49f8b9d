/*
 * Reads and writes IgtErrorResponse JSON by hand, delegating each property to an adapter taken
 * from the given Moshi instance. Reading keeps code and fieldErrors and skips other names. It
 * records in a bit mask whether fieldErrors was present so that the right constructor can apply
 * its default.
 */
package cz.garrimex.loterie.bettingapi.errorhandling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IgtErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IgtErrorResponse>() {
  /**
   * Name order fixes what selectName returns: 0 for code, 1 for fieldErrors, -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "fieldErrors")

  private val codeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "code")

  private val nullableListOfIgtFieldErrorResponseAdapter:
      JsonAdapter<List<IgtFieldErrorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IgtFieldErrorResponse::class.java), emptySet(), "fieldErrors")

  /**
   * Holds the defaults constructor after its first lookup so later reads skip the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<IgtErrorResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IgtErrorResponse)"

  override fun fromJson(reader: JsonReader): IgtErrorResponse {
    var code: ErrorCode? = null
    var fieldErrors: List<IgtFieldErrorResponse>? = null
    // All bits start set; bit 1 (value 2) stays set while fieldErrors, the only defaulted
    // parameter, is unseen.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }

        1 -> {
          // fieldErrors
          fieldErrors = nullableListOfIgtFieldErrorResponseAdapter.fromJson(reader)

          // Clears bit 1 even for a JSON null, so an explicit null counts as supplied: -1 and
          // 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Equality means fieldErrors was supplied, so the ordinary constructor suffices. A missing
    // code throws missingProperty on both paths.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IgtErrorResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          fieldErrors = fieldErrors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          IgtErrorResponse::class.java.getDeclaredConstructor(ErrorCode::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With fieldErrors absent the mask stays -1, and the set bit makes the synthetic constructor
      // use the default null. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          fieldErrors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IgtErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)

    // The name is written even for a null list; the writer's serializeNulls setting decides
    // whether the pair appears.
    writer.name("fieldErrors")
    nullableListOfIgtFieldErrorResponseAdapter.toJson(writer, value.fieldErrors)

    writer.endObject()
  }
}
