/*
 * Converts MelveDorResponseItem to and from JSON with Moshi. The constructor asks the given Moshi
 * instance for one delegate adapter per property type, and fromJson and toJson pass each named
 * field through those delegates. Reading gathers fields into local nullable variables in any order
 * and skips unknown names. It fails when lottery, price, texts or title is null or absent. Writing
 * names all fourteen properties in one fixed order.
 */
package cz.garrimex.loterie.gallevan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import java.math.BigDecimal

@Suppress( "NAME_SHADOWING", "LocalVariableName", "RedundantVisibilityModifier",
        "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
/**
 * Built once from a Moshi instance; every delegate is looked up here, not on each read or write.
 */
public class MelveDorResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<MelveDorResponseItem>() {
  /**
   * Each name's position in this list is the number selectName returns, so the when branches in
   * fromJson must follow the same order; for example "price" is sixth and maps to branch 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("combi", "duration", "lottery",
      "multiplier", "numbers", "price", "texts", "title", "addonGame", "columns", "stake",
      "kingsGame", "gameType", "figures")

  /**
   * Shared by combi and figures, although it was looked up under the name combi.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "combi")

  /**
   * One instance serves duration, multiplier, numbers and columns.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Non-nullable type: fromJson turns a null result from this adapter into an error.
   */
  private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(LotteryTag::class.java,
      emptySet(), "lottery")

  /**
   * Same Java type as nullableBigDecimalAdapter; the separate field marks that price, unlike
   * stake, may not be null.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both addonGame and kingsGame.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addonGame")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "stake")

  private val nullableR6GameAdapter: JsonAdapter<R6Game?> = moshi.adapter(R6Game::class.java,
      emptySet(), "gameType")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MelveDorResponseItem").append(')') }

  /**
   * Every property starts as null so that an absent key can be told from a present one after the
   * loop; a key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): MelveDorResponseItem {
    var combi: List<Int>? = null
    var duration: Int? = null
    var lottery: LotteryTag? = null
    var multiplier: Int? = null
    var numbers: Int? = null
    var price: BigDecimal? = null
    var texts: List<String>? = null
    var title: String? = null
    var addonGame: Boolean? = null
    var columns: Int? = null
    var stake: BigDecimal? = null
    var kingsGame: Boolean? = null
    var gameType: R6Game? = null
    var figures: List<Int>? = null
    // Expects the reader to be at the start of a JSON object; beginObject throws otherwise.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> combi = nullableListOfIntAdapter.fromJson(reader)
        1 -> duration = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null throws here at once, while a missing key is caught only after the
        // loop by missingProperty.
        2 -> lottery = lotteryTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery",
            "lottery", reader)
        3 -> multiplier = nullableIntAdapter.fromJson(reader)
        4 -> numbers = nullableIntAdapter.fromJson(reader)
        5 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        6 -> texts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts",
            "texts", reader)
        7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        8 -> addonGame = nullableBooleanAdapter.fromJson(reader)
        9 -> columns = nullableIntAdapter.fromJson(reader)
        10 -> stake = nullableBigDecimalAdapter.fromJson(reader)
        11 -> kingsGame = nullableBooleanAdapter.fromJson(reader)
        12 -> gameType = nullableR6GameAdapter.fromJson(reader)
        13 -> figures = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value as well as the name, so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only lottery, price and texts reaches this call with title still
    // null, so missingProperty is thrown for title; optional fields simply pass null through.
    return MelveDorResponseItem(
      combi = combi,
      duration = duration,
      lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
      multiplier = multiplier,
      numbers = numbers,
      price = price ?: throw Util.missingProperty("price", "price", reader),
      texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      addonGame = addonGame,
      columns = columns,
      stake = stake,
      kingsGame = kingsGame,
      gameType = gameType,
      figures = figures
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MelveDorResponseItem?) {
    // A top-level null is refused; writing a null item needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are handed to their delegates even when null, so the writer's null
    // settings decide how they appear.
    writer.beginObject()
    writer.name("combi")
    nullableListOfIntAdapter.toJson(writer, value_.combi)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("lottery")
    lotteryTagAdapter.toJson(writer, value_.lottery)
    writer.name("multiplier")
    nullableIntAdapter.toJson(writer, value_.multiplier)
    writer.name("numbers")
    nullableIntAdapter.toJson(writer, value_.numbers)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("texts")
    listOfStringAdapter.toJson(writer, value_.texts)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("addonGame")
    nullableBooleanAdapter.toJson(writer, value_.addonGame)
    writer.name("columns")
    nullableIntAdapter.toJson(writer, value_.columns)
    writer.name("stake")
    nullableBigDecimalAdapter.toJson(writer, value_.stake)
    writer.name("kingsGame")
    nullableBooleanAdapter.toJson(writer, value_.kingsGame)
    writer.name("gameType")
    nullableR6GameAdapter.toJson(writer, value_.gameType)
    writer.name("figures")
    nullableListOfIntAdapter.toJson(writer, value_.figures)
    writer.endObject()
  }
}
