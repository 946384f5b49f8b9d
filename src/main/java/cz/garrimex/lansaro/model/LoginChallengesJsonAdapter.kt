/*
 * Reads and writes LoginChallenges with Moshi's streaming API. fromJson matches names against a
 * prebuilt options table and records in a bitmask which optional fields appeared. It then calls
 * the plain constructor or a cached reflective default-argument constructor. toJson writes both
 * keys in a fixed order and rejects a null value.
 */
package cz.garrimex.lansaro.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST"
)
internal class LoginChallengesJsonAdapter(moshi: Moshi) : JsonAdapter<LoginChallenges>() {
  /**
   * The index order here fixes the when branches below: 0 is oneTimePassword, 1 is newPassword.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oneTimePassword", "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otpCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "newPassword")

  @Volatile
  private var constructorRef: Constructor<LoginChallenges>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginChallenges").append(')') }

  public override fun fromJson(reader: JsonReader): LoginChallenges {
    var otpCode: String? = null
    var newPassword: String? = null
    // All bits start set; a cleared bit marks a parameter whose value was read, so that parameter
    // must not take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for oneTimePassword fails here, while a missing key fails only
        // after the loop.
        0 -> otpCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("otpCode", "oneTimePassword", reader)
        1 -> {
          newPassword = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, so -1 becomes 0xfffffffd.
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when newPassword appeared. For example, {"oneTimePassword":"1"} leaves mask0 at
    // -1 and takes the else branch, so newPassword gets its default.
    if (mask0 == 0xfffffffd.toInt()) {
      return LoginChallenges(
          otpCode = otpCode ?: throw Util.missingProperty("otpCode", "oneTimePassword", reader),
          newPassword = newPassword
      )
    } else {
      val localConstructor: Constructor<LoginChallenges> = this.constructorRef ?:
          LoginChallenges::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so later reads skip the reflective lookup; the field is volatile, so other
              // threads see the stored constructor.
              this.constructorRef = it }
      return localConstructor.newInstance(
          otpCode ?: throw Util.missingProperty("otpCode", "oneTimePassword", reader),
          newPassword,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LoginChallenges?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oneTimePassword")
    stringAdapter.toJson(writer, value.otpCode)
    writer.name("newPassword")
    nullableStringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }
}
