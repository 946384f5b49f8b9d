/*
 * Ensures the push config store has a row for each mapped lottery tag: updateAllTags deletes the
 * UNKNOWN config, then inserts defaults for each tag whose lookup fails.
 */
package app.lottery.push

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.settings.db.push.PushConfigDao
import cz.garrimex.loterie.settings.model.PushConfigEntity

class PushSettingsRepository(
    private val pushDao: PushConfigDao
) {

  private companion object {
    private fun tagNames(): HashMap<LotteryTag, String> =
      hashMapOf(
          LotteryTag.SPORTKA to "SPORTKA",
          LotteryTag.EUROJACKPOT to "EUROJACKPOT",
          LotteryTag.EUROMILIONY to "EUROMILIONY",
          LotteryTag.STASTNYCH_10 to "STASTNYCH10",
          LotteryTag.EXTRA_RENTA to "EXTRA_RENTA",
          LotteryTag.MINI_RENTA to "MINI_RENTA",
          LotteryTag.KASICKA to "KASICKA",
          LotteryTag.STASTNE_DATUM to "STASTNE_DATUM",
      )
  }

  private fun createSettings(tag: LotteryTag): PushConfigEntity {
    // A new tag starts with all three flags off and the last value set to 15.
    return PushConfigEntity(tag, false, false, false, 15)
  }

  // Falls back to storing default settings for the tag when the call fails.
  private suspend fun updatePushForTag(tag: LotteryTag) {
    val result = kotlin.runCatching {
      // The !! turns a null lookup into an exception, so a missing row counts as a failure just
      // like a thrown DAO error.
      pushDao.findConfig(tag)!!
    }
    if (result.isFailure) {
      pushDao.insertConfig(createSettings(tag))
    }
  }

  suspend fun updateAllTags() {
    pushDao.deleteConfig(LotteryTag.UNKNOWN)
    // Only the map's keys drive the loop; tags are handled one at a time, in HashMap order.
    tagNames().keys.map { lotteryTag -> updatePushForTag(lotteryTag) }
  }

}
