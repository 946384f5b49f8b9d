/*
 * Builds the lobby story list: an optional live-stream story and an optional news story come
 * first, then one regular story for each DTO whose type names a known lottery. Regular stories
 * take their countdown from ExpiryEvaluator. Their progress is full while a draw runs and
 * otherwise comes from progressRatio on the remaining seconds. News stories combine the name and
 * icon of the News story DTO with the separate news DTO.
 */
package app.betting

import app.betting.types.BonusDetailItem
import app.betting.types.CountdownState
import app.betting.types.progressRatio
import app.betting.types.Story
import app.lottery.timing.toDuration
import cz.garrimex.data.lobby.LobbyLottery
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lobby.LotteryWithCountdown
import lobby.findByRemoteName
import lobby.model.LobbyStoriesDto
import lobby.model.NewsDto
import lobby.model.StoryDto
import lobby.networking.ButtonLinkType

class StoryListMapper {
    fun mapStories(
        stories: LobbyStoriesDto,
        lotteriesWithCountdown: List<LotteryWithCountdown>,
        includeBraraRex: Boolean,
    ): List<Story> {
        val liveStreamStory =
            stories.stories
                .find {
                    // Only the first Stream entry is used, and the resulting story carries just
                    // its name.
                    it.type == "Stream"
                }?.let { story ->
                    Story.LiveStreamStory(title = story.name)
                }
        val newsStory =
            stories.stories
                .find { it.type == "News" }
                ?.let { newsStoryDto ->
                    stories.news?.let { mapNewsStory(newsStoryDto, it) }
                }
        // Every DTO also goes through mapStory, including the Stream and News entries, which are
        // dropped there unless findByRemoteName resolves their type.
        return listOfNotNull(liveStreamStory, newsStory) + stories.stories.mapNotNull { story ->
            mapStory(story, lotteriesWithCountdown, includeBraraRex)
        }
    }

    private fun mapStory(
        story: StoryDto,
        lotteriesWithCountdown: List<LotteryWithCountdown>,
        includeBraraRex: Boolean,
    ): Story? {
        // A type that resolves to no lottery yields null, and so does Power Spin without
        // includeBraraRex; both are skipped by mapNotNull.
        val lotteryName = story.type.findByRemoteName() ?: return null
        if (lotteryName == LobbyLottery.POWER_SPIN && !includeBraraRex) return null

        val estimatedDuration = lotteryName.toDuration()
        val remainingTimeSeconds: Long? =
            lotteriesWithCountdown
                .firstOrNull {
                    it.lottery == lotteryName
                }?.remainingTime
        val expiry = remainingTimeSeconds?.toDuration(DurationUnit.SECONDS)
        val countdownState = ExpiryEvaluator.evaluateExpiry(expiry, estimatedDuration)
        val progress: Double =
            if (countdownState is CountdownState.Drawing) {
                1.0
            } else {
                progressRatio(lotteryName, remainingTimeSeconds)
            }

        return Story.RegularStory(
            title = story.name,
            imageUrl = story.icon,
            lobbyLottery = lotteryName,
            countDown = countdownState,
            progress = progress,
        )
    }

    private fun mapNewsStory(
        story: StoryDto,
        news: NewsDto,
    ): Story.LorbeVex =
        Story.LorbeVex(
            title = story.name,
            imageUrl = story.icon,
            bonusDetailItem =
                BonusDetailItem(
                    title = news.title.orEmpty(),
                    message = news.text.orEmpty(),
                    imageUrl = news.image.orEmpty(),
                    buttonText = news.buttonText.orEmpty(),
                    buttonLinkType = news.buttonLinkType ?: ButtonLinkType.BROWSER,
                    externalUrl = news.buttonLink,
                    deeplink = news.buttonDeepLink,
                ),
        )
}
