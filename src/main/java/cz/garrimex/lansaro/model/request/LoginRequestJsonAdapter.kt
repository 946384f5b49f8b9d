/*
 * Reads and writes LoginRequest as a JSON object, matching the six keys by their position in a
 * shared options table and passing each value to an adapter that Moshi resolves once when this
 * adapter is created. fromJson gathers the fields into locals. If Challenges was seen, it calls
 * the primary constructor. If not, it calls the Kotlin default-argument constructor, found by
 * reflection, so that challenges takes its declared default. The reflected constructor is cached
 * and reused across calls, and toJson emits the keys in the same order as the options table.
 */
package cz.garrimex.lansaro.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.lansaro.model.LoginChallenges
import app.consent3.GameVerticalType
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branches in fromJson: Username is 0 and Challenges is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Username", "Password", "Platform", "LanguageCode", "GameVerticalTypeList", "Challenges"
    )

    /**
     * One nullable String adapter serves all four string keys, so a JSON null for any of them
     * gives a null field without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"username")

    private val gameVerticalTypeListAdapter: JsonAdapter<List<GameVerticalType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GameVerticalType::class.java
        )
    , emptySet(), "gameVerticalTypeList")

    private val challengesAdapter: JsonAdapter<LoginChallenges> = moshi.adapter(LoginChallenges::class.java,
        emptySet(), "challenges")

    @Volatile
    private var cachedConstructor: Constructor<LoginRequest>? = null

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()

        // Bit mask of parameters that still need their default: all bits start set, and only bit
        // 0x20 (challenges, parameter 5) is ever cleared, turning -1 into -33.
        var intMask = -1

        var username: String? = null
        var password: String? = null
        var platform: String? = null
        var languageCode: String? = null
        var gameVerticalTypeList: List<GameVerticalType>? = null
        var challenges: LoginChallenges? = null

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> username = stringAdapter.fromJson(reader)
                1 -> password = stringAdapter.fromJson(reader)
                2 -> platform = stringAdapter.fromJson(reader)
                3 -> languageCode = stringAdapter.fromJson(reader)
                // The list is non-nullable, so an explicit JSON null fails here, while a missing
                // key fails only after the loop.
                4 -> gameVerticalTypeList = gameVerticalTypeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameVerticalTypeList", "GameVerticalTypeList", reader)
                5 -> {
                    challenges = challengesAdapter.fromJson(reader)
                    // Cleared even when the value read is null, because a present key means the
                    // default must not be applied.
                    intMask = intMask and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // Challenges was present, so no default is needed and the ordinary constructor is enough.
        if (intMask == -33) {
            return LoginRequest(
                username = username,
                password = password,
                platform = platform,
                languageCode = languageCode,
                gameVerticalTypeList = gameVerticalTypeList ?: throw Util.missingProperty("gameVerticalTypeList","GameVerticalTypeList", reader),
                challenges = challenges
            )
        } else {
            var constructor = cachedConstructor

            if (constructor == null) {
                // Matches the synthetic constructor Kotlin generates for default arguments: the
                // six properties, an Int mask saying which defaults to apply, and a trailing
                // marker parameter that is passed as null.
                constructor = LoginRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    LoginChallenges::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
            }

            // With intMask still -1, bit 0x20 is set and the constructor substitutes the declared
            // default null for challenges.
            return constructor.newInstance(
                username,
                password,
                platform,
                languageCode,
                gameVerticalTypeList ?: throw Util.missingProperty("gameVerticalTypeList","GameVerticalTypeList", reader),
                challenges,
                intMask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe handles
     * nulls before this point.
     */
    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("Password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("Platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("LanguageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("GameVerticalTypeList")
        gameVerticalTypeListAdapter.toJson(writer, value_.gameVerticalTypeList)
        writer.name("Challenges")
        challengesAdapter.toJson(writer, value_.challenges)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the result, GeneratedJsonAdapter(LoginRequest).
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
        }
    }
}
