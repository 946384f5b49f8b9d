/*
 * Keeps per-lottery push settings, stored through PushConfigDao, in step with Firebase Cloud
 * Messaging topic subscriptions. Reads start from the DAO stream, drop tags that FilterDefaults
 * does not list as supported, and sort the rest by their position in that list. The result becomes
 * either NotificationConfig values or screen models with a formatted reminder time. Writes load
 * one entity, change its flags or hour together with the matching topic subscriptions, then save
 * it. Topic names come from TopicComposer, and a null name means that subscription step is
 * skipped.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.consent4.NotificationConfig
import app.consent4.NotificationConfigProvider
import app.lottery.push.isSportka
import com.google.firebase.messaging.FirebaseMessaging
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.settings.db.push.PushConfigDao
import dates.FilterDefaults
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import lottery.notification.LotteryNotificationWithState
import lottery.notification.LotterySpecificNotification
import lottery.notification.NotificationClickInfo
import pushconfig.NotificationType
import cz.garrimex.loterie.settings.model.PushConfigEntity

class PushRepository(
    private val context: Context,
    private val pushDao: PushConfigDao,
    private val topicComposer: TopicComposer
) :
    NotificationConfigProvider {

    /**
     * Takes only the first emission of the settings stream, so the result is a one-time snapshot.
     * The extra reminder flag is passed only for Sportka tags and is null for all others.
     */
    override suspend fun syncTopics() : List<NotificationConfig>  {
        val settings = settingsFlow().first()
        return settings.map {
            NotificationConfig(
                lotteryTag = it.lotteryTag,
                isResultEnabled = it.isResultEnabled,
                isRemindEnabled = it.isRemindEnabled,
                isRemindExtraEnabled = if (it.lotteryTag.isSportka) it.isExtraEnabled else null
            )
        }
    }

    fun isNotificationsEnabled(): Boolean {
        // Reports the system-level notification permission and does not read the stored settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun observeSettings(): Flow<List<LotterySpecificNotification>> =
        settingsFlow().map { settings ->
            settings.map {
                // The stored hour becomes a whole-hour time: hour 18 gives 18:00 before
                // formatting, and LocalTime.of throws for any hour outside 0 to 23.
                val localTime = LocalTime.of(it.hour, 0)
                // The reminder time is only shown while some reminder is on
                val time = if (it.isRemindEnabled || it.isExtraEnabled) {
                    localTime.format(TimeFormats.getTimeFormatter())
                } else null
                LotterySpecificNotification(
                    lotteryTag = it.lotteryTag,
                    notificationsWithState = buildSubscriptions(it),
                    reminderTime = time
                )
            }
        }

    private fun buildSubscriptions(config: PushConfigEntity): List<LotteryNotificationWithState> {
        // Produces one entry per type from typesFor, each paired with its stored flag, so Sportka
        // gets three rows and other lotteries get two.
        return typesFor(config.lotteryTag).map {
            when (it) {
                NotificationType.RESULTS -> {
                    LotteryNotificationWithState(it, config.isResultEnabled)
                }

                NotificationType.REMIND -> {
                    LotteryNotificationWithState(it, config.isRemindEnabled)
                }

                NotificationType.EXTRA_REMIND -> {
                    LotteryNotificationWithState(it, config.isExtraEnabled)
                }

            }
        }
    }

    /**
     * The when in buildSubscriptions covers RESULTS, REMIND and EXTRA_REMIND, so SPORTKA gets all
     * three types while every other tag gets no extra reminder.
     */
    private fun typesFor(tag: LotteryTag): List<NotificationType> = if (tag == LotteryTag.SPORTKA) {
        NotificationType.entries
    } else {
        listOf(NotificationType.RESULTS, NotificationType.REMIND)
    }

    /**
     * Every DAO emission is filtered first and then sorted, so the list follows the order of
     * supportedLotteryTags.
     */
    private fun settingsFlow(): Flow<List<PushConfigEntity>> =
        pushDao.observeAll()
            .filterTags()
            .map { config ->
                config.sortedWith(TagIndexComparator())
            }

    private fun indexOfTag(tag: LotteryTag): Int {
        // Returns -1 for a tag missing from the list; settingsFlow filters such tags out before
        // sorting, so the comparator only sees real indices.
        return FilterDefaults.supportedLotteryTags()
            .indexOf(tag)
    }

    suspend fun loadSettings(tag: LotteryTag): PushConfigEntity {
        // The tag must already have a stored row, otherwise the !! throws.
        return pushDao.findConfig(tag)!!
    }

    /**
     * Subscribes three fixed topics whatever the stored settings are. subscribeToTopic returns a
     * Task that is not awaited here.
     */
    fun subscribeForcedTopics() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic(
            topicComposer.forcedInfoTopic(),
        )
        firebaseMessaging.subscribeToTopic(
            topicComposer.infoTopic(),
        )
        firebaseMessaging.subscribeToTopic(topicComposer.pushTopic())
    }

    /**
     * Declared inside the class, so it can only be called with PushRepository in scope.
     */
    fun Flow<List<PushConfigEntity>>.filterTags(): Flow<List<PushConfigEntity>> =
        map { config ->
            config.filter { sub ->
                sub.lotteryTag in FilterDefaults.supportedLotteryTags()
            }
        }

    suspend fun handleSettingChange(
        clickInfo: NotificationClickInfo
    ) {
        val lotteryTag = clickInfo.lotteryTag
        // The entity is loaded, mutated in place by one apply function (flags and topics), then
        // written back. Without the save, topics would change while the stored flags did not.
        val settings = pushDao.findConfig(lotteryTag)!!
        when (clickInfo.notificationType) {
            NotificationType.RESULTS -> applyResults(settings)

            NotificationType.REMIND -> applyRemind(settings)

            NotificationType.EXTRA_REMIND -> applyExtraRemind(settings)

        }
        pushDao.saveConfig(settings)
    }

    /**
     * Subscribes when enable is true and unsubscribes otherwise.
     */
    private fun setTopicSubscribed(enable: Boolean, topic: String) {
        if (enable) FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
        else FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(topic)
    }

    private fun applyResults(settings: PushConfigEntity) {
        // Flips the flag first, so the topic follows the new value. For example, Sportka with
        // results on ends up off and is unsubscribed from SPORTKA_POS and SPORTKAMH_POS.
        settings.isResultEnabled = !settings.isResultEnabled
        topicComposer.positionTopic(settings.lotteryTag)?.let {
            setTopicSubscribed(
                enable = settings.isResultEnabled,
                it
            )
        }
        if (settings.lotteryTag.isSportka) {
            topicComposer.mhPositionTopic(settings.lotteryTag)?.let {
                setTopicSubscribed(
                    enable = settings.isResultEnabled,
                    it
                )
            }
        }
    }

    // Turning the reminder on switches the extra reminder off, and the other way round
    private fun applyRemind(settings: PushConfigEntity) {
        // This branch runs only when the reminder is about to be turned on. Clearing the extra
        // reminder and leaving its MH_PRE topic keeps at most one reminder active. Turning the
        // reminder off does not re-enable the extra one.
        if (!settings.isRemindEnabled) {
            settings.isExtraEnabled = false
            val mhPreTopic = topicComposer.mhPreTopic(settings.lotteryTag, settings.hour)
            if (mhPreTopic != null) {
                setTopicSubscribed(false, mhPreTopic)
            }
        }
        // For example, Sportka at hour 9 with extra on: SPORTKAMH_PRE_09 is dropped and
        // SPORTKA_PRE_09 is subscribed.
        settings.isRemindEnabled = !settings.isRemindEnabled
        val preTopic = topicComposer.preTopic(settings.lotteryTag, settings.hour)
        if (preTopic != null) {
            setTopicSubscribed(
                settings.isRemindEnabled,
                preTopic
            )
        }
    }

    private fun applyExtraRemind(settings: PushConfigEntity) {
        // Mirrors applyRemind: turning the extra reminder on clears the plain reminder and leaves
        // its PRE topic before the MH_PRE topic is subscribed.
        if (!settings.isExtraEnabled) {
            settings.isRemindEnabled = false
            val preTopic = topicComposer.preTopic(
                settings.lotteryTag,
                settings.hour
            )
            if (preTopic != null) {
                setTopicSubscribed(false, preTopic)
            }
        }
        settings.isExtraEnabled = !settings.isExtraEnabled
        val mhPreTopic = topicComposer.mhPreTopic(settings.lotteryTag, settings.hour)
        if (mhPreTopic != null) {
            setTopicSubscribed(
                settings.isExtraEnabled,
                mhPreTopic
            )
        }
    }

    suspend fun handlePositionChange(
        tag: LotteryTag,
        rawValue: Int
    ) {
        val settings = pushDao.findConfig(tag)!!
        // An unchanged hour returns early, with no topic or database work.
        if (rawValue == settings.hour) return
        // Topics must move before the hour is overwritten, because updateTopicsForPosition reads
        // the old hour from settings.hour.
        updateTopicsForPosition(settings, rawValue)
        settings.hour = rawValue
        pushDao.saveConfig(settings)
    }

    private fun updateTopicsForPosition(settings: PushConfigEntity, position: Int) {
        // Only enabled reminders move. For example, with the reminder on and the hour changing
        // from 9 to 18, X_PRE_09 is unsubscribed and X_PRE_18 is subscribed.
        if (settings.isExtraEnabled) {
            val oldMhTopic = topicComposer.mhPreTopic(settings.lotteryTag, settings.hour)
            if (oldMhTopic != null) {
                setTopicSubscribed(false, oldMhTopic)
            }
            val newMhTopic = topicComposer.mhPreTopic(settings.lotteryTag, position)
            if (newMhTopic != null) {
                setTopicSubscribed(
                    true, newMhTopic
                )
            }
        }
        if (settings.isRemindEnabled) {
            val oldPreTopic = topicComposer.preTopic(settings.lotteryTag, settings.hour)
            if (oldPreTopic != null) {
                setTopicSubscribed(false, oldPreTopic)
            }
            val newPreTopic = topicComposer.preTopic(settings.lotteryTag, position)
            if (newPreTopic != null) {
                setTopicSubscribed(true, newPreTopic)
            }
        }
    }

    /**
     * Inner, so it can call indexOfTag, which orders entities by their tag's position in
     * supportedLotteryTags.
     */
    inner class TagIndexComparator() : Comparator<PushConfigEntity> {
        override fun compare(
            p1: PushConfigEntity,
            p2: PushConfigEntity
        ): Int = compareValues(indexOfTag(p1.lotteryTag), indexOfTag(p2.lotteryTag))
    }
}
