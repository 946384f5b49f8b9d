/*
 * Converts RetailTransitionDto to and from JSON by passing the banner object and the use case list
 * to adapters obtained from the Moshi instance. fromJson records in a bit mask which of the two
 * keys appeared. If both appeared, it builds the object directly; otherwise it uses a cached
 * defaults constructor that fills in the missing ones. toJson writes both keys in a fixed order.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ktlint")
internal class RetailTransitionDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<RetailTransitionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default_retail_banner",
            "usecases")

    private val retailBannerAdapter: JsonAdapter<RetailBannerDto> =
            moshi.adapter(RetailBannerDto::class.java, emptySet(), "defaultRetailBanner")

    /**
     * The adapter must be requested for the parameterized List<UsecaseDto>, because List::class
     * alone carries no element type.
     */
    private val usecasesAdapter: JsonAdapter<List<UsecaseDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UsecaseDto::class.java),
            emptySet(), "usecases")

    @Volatile
    private var constructorRef: Constructor<RetailTransitionDto>? = null

    /**
     * 41 = a 21-character prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RetailTransitionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): RetailTransitionDto {
        var defaultRetailBanner: RetailBannerDto? = null
        var usecases: List<UsecaseDto>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both fields are non-null, so an explicit JSON null fails here instead of
                    // taking the default, which applies only when the key is missing.
                    defaultRetailBanner = retailBannerAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("defaultRetailBanner", "default_retail_banner",
                        reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    usecases = usecasesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("usecases", "usecases", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both variables hold non-null values and the
        // casts succeed; if only usecases is present the mask is -2, and the banner takes its
        // default.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            RetailTransitionDto(
                defaultRetailBanner = defaultRetailBanner as RetailBannerDto,
                usecases = usecases as List<UsecaseDto>
            )
        } else {
            @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
            val localConstructor: Constructor<RetailTransitionDto> = this.constructorRef ?:
                RetailTransitionDto::class.java.getDeclaredConstructor(RetailBannerDto::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The null fills the marker parameter; set bits in mask0 make the constructor ignore
            // the matching null argument and use the declared default.
            localConstructor.newInstance(
                defaultRetailBanner,
                usecases,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RetailTransitionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_retail_banner")
        retailBannerAdapter.toJson(writer, value.defaultRetailBanner)
        writer.name("usecases")
        usecasesAdapter.toJson(writer, value.usecases)
        writer.endObject()
    }
}
