/*
 * Reads and writes ActivityResponse as a JSON object with seven keys, using one Moshi adapter per
 * field type, each looked up once in the constructor. fromJson collects each key's value into a
 * nullable local and checks that the required ones are present only when it builds the object, so
 * key order in the input does not matter. toJson writes the keys in a fixed order.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

public class ActivityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityResponse>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Message", "TimeStamp",
      "Type", "User", "UserId", "UserGender")

  /**
   * The last argument names the property for Moshi's error messages if no adapter is found.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timeStamp")

  private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
      emptySet(), "type")

  /**
   * Uses the same String type as stringAdapter, but is kept separate because its result for user
   * may be null and is assigned without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "user")

  private val userTypeAdapter: JsonAdapter<UserType> = moshi.adapter(UserType::class.java,
      emptySet(), "userType")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActivityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActivityResponse {
    reader.beginObject()
    var id: Int? = null
    var message: String? = null
    var timeStamp: Long? = null
    var type: ActivityType? = null
    var user: String? = null
    var userType: UserType? = null
    var gender: Gender? = null
    while (reader.hasNext()) {
      // For example, with {"Id":5,"Foo":true}, "Id" gives 0 and sets id, while "Foo" gives -1 and
      // is skipped together with its value. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once, while an absent key fails only after
        // the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "Message", reader)
        2 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "TimeStamp", reader)
        3 -> type = activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "Type", reader)
        // An explicit null and an absent "User" key both leave user null.
        4 -> user = nullableStringAdapter.fromJson(reader)
        5 -> userType = userTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "UserId", reader)
        6 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "UserGender", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local that is still null here means its key never appeared. That raises a
    // missing-property error naming both the Kotlin and JSON names.
    return ActivityResponse(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "TimeStamp", reader),
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        user = user,
        userType = userType ?: throw Util.missingProperty("userType", "UserId", reader),
        gender = gender ?: throw Util.missingProperty("gender", "UserGender", reader)
    )
  }

  /**
   * Rejects a null value instead of writing JSON null. To write null, callers must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ActivityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("TimeStamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("Type")
    activityTypeAdapter.toJson(writer, value_.type)
    writer.name("User")
    nullableStringAdapter.toJson(writer, value_.user)
    writer.name("UserId")
    userTypeAdapter.toJson(writer, value_.userType)
    writer.name("UserGender")
    genderAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
