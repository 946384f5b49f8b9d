/*
 * Runs LotteryBannersRepository against a StubServer and a Robolectric banners database, both
 * joined through BannersModule's providers. Each test registers banners on the server before
 * building the repository and calling getBannersForTag. The first test checks that banners are
 * split by lottery tag, that invisible ones are left out and that RYCHLE_KACKY gets a DuckPager
 * item ahead of its banners. The second checks that a server error reaches the caller and that a
 * later call downloads again.
 */
package banners.repository

import api.gateway.ApiGatewayConfiguration
import app.banners.di.BannersModule
import app.lottery.banner.BannerItem
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The lottery-detail banners: downloaded once from the stand-in server, then read from the banners database. */
@RunWith(RobolectricTestRunner::class)
class LotteryBannersRepositoryTest {
    private lateinit var server: StubServer
    /**
     * One database per test instance, closed in stop; the DAO built in repository() reads and
     * writes it.
     */
    private val database = BannersModule.provideBannersDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        // Port 0 lets the server take a free port; server.url() then gives the address the
        // Retrofit base URL uses.
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /** The repository as BannersModule joins it. */
    private fun repository(): LotteryBannersRepository {
        // Only the first argument, the server's URL, matters to these calls: it points the banners
        // API at the local server.
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val moshi = BannersModule.provideMoshi()
        val api = BannersModule.provideBannersApi(BannersModule.provideRetrofit(config, OkHttpClient(), moshi))
        return LotteryBannersRepository(api, BannersModule.provideBannersDao(database))
    }

    @Test
    fun aLotteryGetsItsVisibleBannersAfterItsDefaultOnes() = runBlocking(Dispatchers.IO) {
        server.addLotteryBanner("rychlekacky", "https://img.test/ducks.png", "exampleapp://game/rychlekacky", true)
        // Registered with false, this banner must not appear in the result below.
        server.addLotteryBanner("rychlekacky", "https://img.test/hidden.png", "exampleapp://hidden", false)
        server.addLotteryBanner("keno", "https://img.test/keno.png", "exampleapp://game/keno", true)
        val repository = repository()

        // For RYCHLE_KACKY the DuckPager item comes first, then its one visible remote banner with
        // its image URL, link and tag.
        assertEquals(
            listOf(
                BannerItem.DuckPager,
                BannerItem.RemoteBanner("https://img.test/ducks.png", "exampleapp://game/rychlekacky", LotteryTag.RYCHLE_KACKY),
            ),
            repository.getBannersForTag(LotteryTag.RYCHLE_KACKY),
        )
        // KENO gets only its own banner and no DuckPager.
        assertEquals(
            listOf(BannerItem.RemoteBanner("https://img.test/keno.png", "exampleapp://game/keno", LotteryTag.KENO)),
            repository.getBannersForTag(LotteryTag.KENO),
        )
    }

    @Test
    fun aFailedDownloadIsTriedAgainOnTheNextCall() = runBlocking(Dispatchers.IO) {
        server.addLotteryBanner("keno", "https://img.test/keno.png", "exampleapp://game/keno", true)
        val repository = repository()
        // With the server answering 503, the call throws rather than returning a list.
        server.failWith(503)
        assertTrue(runCatching { repository.getBannersForTag(LotteryTag.KENO) }.isFailure)

        // failWith(0) lets the server answer normally again, and the next call downloads instead
        // of keeping the failure.
        server.failWith(0)
        assertEquals(1, repository.getBannersForTag(LotteryTag.KENO).size)
    }
}
