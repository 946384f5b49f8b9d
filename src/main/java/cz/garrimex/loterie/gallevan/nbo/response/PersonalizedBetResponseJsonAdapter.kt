/*
 * Reads and writes PersonalizedBetResponse as a JSON object with Moshi. fromJson walks the object
 * key by key and hands each known value to the nested adapter for RandomLottery or RalverexTicket.
 * It also tracks in a bit mask whether the ticket appeared. If the ticket was present, the plain
 * constructor is called; if not, a reflected Kotlin default-argument constructor, looked up once
 * and then cached, builds the object so the declared default fills the ticket. toJson writes the
 * same three keys in a fixed order.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Decodes lotteryLeft, lotteryRight and the "ticket" key into ralverexTicket. Unknown keys are
 * skipped, and a key repeated in the JSON keeps its last value.
 */
internal class PersonalizedBetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalizedBetResponse>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lotteryLeft", "lotteryRight",
      "ticket")

  /**
   * Shared by lotteryLeft and lotteryRight, since both hold the same type.
   */
  private val nullableRandomLotteryAdapter: JsonAdapter<RandomLottery?> =
      moshi.adapter(RandomLottery::class.java, emptySet(), "lotteryLeft")

  private val nullableRalverexTicketAdapter: JsonAdapter<RalverexTicket?> =
      moshi.adapter(RalverexTicket::class.java, emptySet(), "ralverexTicket")

  @Volatile
  private var constructorRef: Constructor<PersonalizedBetResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PersonalizedBetResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PersonalizedBetResponse {
    var lotteryLeft: RandomLottery? = null
    var lotteryRight: RandomLottery? = null
    var ralverexTicket: RalverexTicket? = null

    // Bit 2 (value 4) stands for ralverexTicket, the constructor parameter with a default. A set
    // bit tells the synthetic constructor to use that default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // When no name matches, selectName leaves the name unread, so it must be skipped before
          // its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lotteryLeft = nullableRandomLotteryAdapter.fromJson(reader)
        }
        1 -> {
          lotteryRight = nullableRandomLotteryAdapter.fromJson(reader)
        }
        2 -> {
          // Clear the ticket's default-value bit, since it was read from the JSON
          ralverexTicket = nullableRalverexTicketAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a present ticket turns -1 into 0xfffffffb, which matches, so the direct call runs;
    // an absent ticket leaves -1 and falls through to the reflected path.
    if (mask0 == 0xfffffffb.toInt()) {
        return PersonalizedBetResponse(
            lotteryLeft = lotteryLeft,
            lotteryRight = lotteryRight,
            ralverexTicket = ralverexTicket
        )
    }

    // The trailing Int receives mask0 and the marker slot receives null, as the Kotlin
    // default-argument constructor expects.
    val constructor = this.constructorRef ?: PersonalizedBetResponse::class.java.getDeclaredConstructor(RandomLottery::class.java, RandomLottery::class.java, RalverexTicket::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructor.newInstance(lotteryLeft, lotteryRight, ralverexTicket, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PersonalizedBetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lotteryLeft")
    nullableRandomLotteryAdapter.toJson(writer, value.lotteryLeft)
    writer.name("lotteryRight")
    nullableRandomLotteryAdapter.toJson(writer, value.lotteryRight)
    writer.name("ticket")
    nullableRalverexTicketAdapter.toJson(writer, value.ralverexTicket)
    writer.endObject()
  }
}
