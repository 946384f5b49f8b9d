package app.lobby2

import Bo.h_2
import Do.e_2
import Mo.A_2
import app.json2.w_2
import cz.garrimex.data.lobby.LobbyLottery
import headers.HeaderValidator
import lobby.model.LobbyLotteriesWrapper
import lobby.model.LobbyStoriesDto
import lobby.model.PopOverDto
import lobby.model.MelveDorDto
import vo.c_2
import vo.k_2
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Every header returned by requestHeaders is attached, not only the four names checked below.
 */
class LobbyClient(baseUrl: String, requestHeaders: () -> Map<String, String>) {
    private val httpClient: c_2 = k_2.a {
        t(true)
        h_2.c(this) {
            d(baseUrl)
            val headers = requestHeaders()
            HeaderValidator.requireHeaders(headers, "X-USER-AGENT", "OCP-APIM-SUBSCRIPTION-KEY", "USER-AGENT", "X-BTMID")
            for ((key, value) in headers) {
                Io.l_2.b(this, key, value)
            }
        }
        k(e_2.i()) {
            So.d_2.d(this, w_2.b {
                h(true)
                g(false)
            })
        }
    }

    /**
     * Any failure while requesting, decoding or casting returns null, so callers cannot tell an
     * error apart from an absent body.
     */
    suspend fun getLotteries(): LobbyLotteriesWrapper? {
        try {
            val httpClient = this.httpClient
            val requestBuilder = Io.d_2()
            Io.f_2.d(requestBuilder, "lobby/lotteries")
            requestBuilder.p(A_2.b.c())
            val response = Jo.g_2(requestBuilder, httpClient).b()
            // The body type stays unknown when reflection cannot build it
            val type: KType? = try {
                typeOf<LobbyLotteriesWrapper?>()
            } catch (e: Throwable) {
                null
            }
            return response.y1().a(Zo.a_2(LobbyLotteriesWrapper::class, type)) as LobbyLotteriesWrapper?
        } catch (it: Throwable) {
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getQuickWagers(): List<MelveDorDto> {
        try {
            val httpClient = this.httpClient
            val requestBuilder = Io.d_2()
            Io.f_2.d(requestBuilder, "lobby/quick-wagers")
            requestBuilder.p(A_2.b.c())
            val response = Jo.g_2(requestBuilder, httpClient).b()
            val type: KType? = try {
                typeOf<List<MelveDorDto>>()
            } catch (e: Throwable) {
                null
            }
            // List::class carries no element type, so the element type comes only from type. The
            // cast is unchecked, so the elements are not checked here.
            return response.y1().a(Zo.a_2(List::class, type)) as List<MelveDorDto>
        } catch (it: Throwable) {
            return emptyList()
        }
    }

    suspend fun getStories(): LobbyStoriesDto? {
        try {
            val httpClient = this.httpClient
            val requestBuilder = Io.d_2()
            Io.f_2.d(requestBuilder, "lobby/stories")
            requestBuilder.p(A_2.b.c())
            val response = Jo.g_2(requestBuilder, httpClient).b()
            val type: KType? = try {
                typeOf<LobbyStoriesDto?>()
            } catch (e: Throwable) {
                null
            }
            return response.y1().a(Zo.a_2(LobbyStoriesDto::class, type)) as LobbyStoriesDto?
        } catch (it: Throwable) {
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getLotteryQuickWagers(lottery: LobbyLottery): List<MelveDorDto> {
        val httpClient = this.httpClient
        // The path is the lottery's remote name plus a suffix. For example, a remote name of abc
        // gives abc/quick-wagers.
        val url = lottery.getRemoteName() + "/quick-wagers"
        val requestBuilder = Io.d_2()
        Io.f_2.d(requestBuilder, url)
        requestBuilder.p(A_2.b.c())
        val response = Jo.g_2(requestBuilder, httpClient).b()
        val type: KType? = try {
            typeOf<List<MelveDorDto>>()
        } catch (e: Throwable) {
            null
        }
        return response.y1().a(Zo.a_2(List::class, type)) as List<MelveDorDto>
    }

    /**
     * Failures are not caught here and reach the caller.
     */
    suspend fun getPopOverPromo(lottery: LobbyLottery): PopOverDto {
        val httpClient = this.httpClient
        val url = lottery.getRemoteName() + "/pop-over-promo"
        val requestBuilder = Io.d_2()
        Io.f_2.d(requestBuilder, url)
        requestBuilder.p(A_2.b.c())
        val response = Jo.g_2(requestBuilder, httpClient).b()
        val type: KType? = try {
            typeOf<PopOverDto>()
        } catch (e: Throwable) {
            null
        }
        // The cast is to a non-null type, so a null decoded body throws here.
        return response.y1().a(Zo.a_2(PopOverDto::class, type)) as PopOverDto
    }
}
