/*
 * Checks on the app's own push DAO that PushSettingsRepository.updateAllTags keeps a stored tag's
 * settings, adds default rows for missing tags and removes an unknown tag. The test waits for the
 * start-up migration, seeds two rows, runs the update and reads every row back.
 */
package app.lottery.push

import app.push.PushModule
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.settings.model.PushConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App's start-up migration of the push settings (App.launchMigrations). */
@RunWith(RobolectricTestRunner::class)
class PushSettingsMigrationTest {

    @Test
    fun migrationKeepsStoredSettingsAddsDefaultsAndDropsUnknown() = runBlocking(Dispatchers.IO) {
        val database = PushModule.provideStoreDatabase(RuntimeEnvironment.getApplication())
        val dao = PushModule.provideStoreDao(database)
        // App's own start-up migration (App.launchMigrations) runs beside the test: it is let finish first.
        withTimeout(10_000) { while (dao.observeAll().first().size < 8) delay(50) }
        // SPORTKA gets non-default values so the later equality check can tell that the stored row
        // was kept.
        dao.insertConfig(PushConfigEntity(LotteryTag.SPORTKA, true, true, false, 18))
        // This UNKNOWN row is seeded only so the update can be shown to drop it.
        dao.insertConfig(PushConfigEntity(LotteryTag.UNKNOWN, true, false, false, 15))

        PushSettingsRepository(dao).updateAllTags()

        val stored = dao.observeAll().first().associateBy { it.lotteryTag }
        assertEquals(
            setOf(
                LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT, LotteryTag.EUROMILIONY, LotteryTag.STASTNYCH_10,
                LotteryTag.EXTRA_RENTA, LotteryTag.MINI_RENTA, LotteryTag.KASICKA, LotteryTag.STASTNE_DATUM,
            ),
            stored.keys,
        )
        assertEquals(PushConfigEntity(LotteryTag.SPORTKA, true, true, false, 18), stored[LotteryTag.SPORTKA])
        // KASICKA was not seeded, so its row shows the defaults: every flag false and 15.
        assertEquals(PushConfigEntity(LotteryTag.KASICKA, false, false, false, 15), stored[LotteryTag.KASICKA])
        database.close()
    }
}
