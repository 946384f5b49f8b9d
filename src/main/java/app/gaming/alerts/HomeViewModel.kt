/*
 * Turns the user's account state into entries queued for the home screen. start() stores the
 * caller's coroutine scope, queues the tutorial prompt and the fallback entry, and then launches
 * separate watchers for these sources: responsible-gaming limits, exclusion status, bonuses, a
 * dialog check, compliance tracking, the consent bar, marketing onboarding and the questionnaire.
 * Each watcher hands what it finds to enqueue, sometimes with force = true. Entries wait in
 * pendingEntries, ordered by the queue comparator. start() must run before checkAutomaticLogin()
 * or launchRestrictedTrackingClose(), because both use the lateinit scope. stop() cancels any
 * delayed close and sets the limits state to HIDDEN straight away.
 */
package app.gaming.alerts

import androidx.lifecycle.MutableLiveData
import app.ids.UserSyncRepository
import app.bonus.banner.UserBonusRepository
import app.login.AutoLoginManager
import app.obvenor.ObveNorRepository
import app.brand2.ExclusionRepository
import app.di7.launchSafely
import app.common.event.Event
import app.consent2.ConsentBarHelper
import bannerdata.ConsentBannerPayload
import app.main.createLimitsBarMessage
import app.notifications.ShouldShowMarketingNotification
import domain.ExclusionResult
import app.rglimits.RgLimitsRepository
import limits.RgLimitsState
import app.tracking4.DefaultTracker
import app.preferences.LoggedUser
import cz.garrimex.maintenance.model.SoftInfoMessage
import java.util.PriorityQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import rating.RatingRepository
import ticketui.position.EventAction
import tutorial.TutorialPrefsHelper

/**
 * Implements GamingNotifier. Each constructor dependency feeds exactly one watcher or action.
 */
class HomeViewModel(
    private val userRepository: UserSyncRepository,
    private val userBonusRepository: UserBonusRepository,
    private val automaticLoginRepository: AutoLoginManager,
    private val obveNorRepository: ObveNorRepository,
    private val panicButton: ExclusionRepository,
    private val tutorialRepository: TutorialPrefsHelper,
    private val rgLimitsFulfillmentRepository: RgLimitsRepository,
    private val showConsentsBarHelper: ConsentBarHelper,
    private val tracker: DefaultTracker,
    private val shouldShowNotificationOnboardingUseCase: ShouldShowMarketingNotification,
    private val ratingRepository: RatingRepository,
) : GamingNotifier {

    /**
     * Set only in start(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Holds the delayed close started by launchRestrictedTrackingClose(), so that stop() can
     * cancel it before the five seconds pass.
     */
    private var loadJob: Job? = null

    /**
     * Entries are polled in the order set by priorityComparator, not in the order they were added.
     * The 3 is only the starting capacity, and the queue grows past it.
     */
    override val pendingEntries = PriorityQueue<GamingQueueEntry>(
        3,
        GamingQueueEntry.priorityComparator,
    )

    /**
     * Each signal wraps its value in Event, so observers can tell a fresh emission from a value
     * re-delivered by LiveData.
     */
    override val fallbackSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val fallbackSignalAlt: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val messageSignal: MutableLiveData<Event<SoftInfoMessage>> =
        MutableLiveData<Event<SoftInfoMessage>>()

    override val infoSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val promptSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val choiceSignal: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()

    override val closeSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val warningSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val errorSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val alertSignal: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()

    private val stateSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val detailSignal: MutableLiveData<Event<ConsentBannerPayload>> =
        MutableLiveData<Event<ConsentBannerPayload>>()

    override val tutorialSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val finishSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val limitsSignal: MutableLiveData<Event<RgLimitsState>> =
        MutableLiveData<Event<RgLimitsState>>()

    override val dismissSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val notifySignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override val defaultSignal: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    override fun start(scope: CoroutineScope) {
        // Stored before anything launches, because every observe method calls scope.launchSafely
        // itself.
        this.scope = scope
        scope.launchSafely {
            // A tutorial still to be shown queues the prompt once. It is then marked shown, so the
            // next start() skips it.
            if (tutorialRepository.shouldDisplayTutorial()) {
                enqueue(PromptEntry)
                tutorialRepository.markTutorialShown()
            }
            // Queued on every start(), after the optional prompt. The observers below start their
            // own coroutines, so their entries arrive later.
            enqueue(FallbackEntry)
            observeRgLimits()
            observeEvents()
            observeBonuses()
            observePlayer()
            observeVerification()
            observeUser()
            observeUserUpdates()
            observeQuestionnaire()
        }
    }

    /**
     * The questionnaire that the gateway offers, once for each player: it opens as an AlertEntry, by its id. The
     * repository's record of who was asked is keyed by the player's id, which stays the same from session to session.
     */
    private fun observeQuestionnaire() {
        scope.launchSafely {
            // Runs for each distinct player id. A null rating info queues nothing.
            playerIdFlow().collectLatest { player ->
                ratingRepository.loadRatingInfo(player.playerId)?.let { enqueue(AlertEntry(it)) }
            }
        }
    }

    fun stop() {
        // Cancelling first stops the pending delayed close from emitting HIDDEN a second time
        // after this direct emission.
        loadJob?.cancel()
        limitsSignal.setValue(Event(RgLimitsState.HIDDEN))
        dismissSignal.setValue(Event(Unit))
    }

    private fun observeVerification() {
        scope.launchSafely {
            playerIdFlow().collectLatest {
                // Re-checked only when the player id changes, not on every user update.
                if (it.complianceTrackingRequired) {
                    enqueue(CloseEntry)
                }
            }
        }
    }

    private fun observeUser() {
        scope.launchSafely {
            // Uses the unfiltered flow, so logged-out states also reach this block; the payload
            // records which case applies.
            userRepository.observeLoggedUserFlow().collectLatest {
                showConsentsBarHelper.showConsentBar(it.playerId)
                // Nested collectLatest: each new user emission cancels collection of the previous
                // consent bar flow and restarts it after showConsentBar. Every config is forced
                // into the queue.
                showConsentsBarHelper.consentBarFlow.collectLatest { consentBarConfig ->
                    enqueue(
                        DetailEntry(ConsentBannerPayload(it is LoggedUser, consentBarConfig)),
                        force = true,
                    )
                }
            }
        }
    }

    private fun observeEvents() {
        scope.launchSafely {
            playerIdFlow()
                .collectLatest { player ->
                    val playerLimitsLevel = runCatching {
                        panicButton.checkExclusion(player.playerId, player.token)
                    }.getOrElse {
                        if (it is CancellationException) throw it
                        return@collectLatest
                    }
                    // Permanent exclusion queues ErrorEntry and temporary exclusion queues
                    // WarningEntry. Any other result queues TutorialEntry, but only for a
                    // restricted player.
                    when (playerLimitsLevel) {
                        ExclusionResult.PERMANENTLY_EXCLUDED -> enqueue(ErrorEntry)
                        ExclusionResult.TEMPORARILY_EXCLUDED -> enqueue(WarningEntry)
                        else -> if (player.isRestricted) {
                            enqueue(TutorialEntry)
                        }
                    }
                }
        }
    }

    private fun observeRgLimits() {
        scope.launchSafely {
            // Null states are dropped. Every non-null state is queued wrapped in GamingLimits.
            rgLimitsFulfillmentRepository.observeState()
                .filterNotNull()
                .collectLatest {
                    enqueue(GamingLimits(it))
                }
        }
    }

    private fun observePlayer() {
        scope.launchSafely {
            playerIdFlow()
                .collectLatest {
                    val obveNorInfo = obveNorRepository.fetchDialogInfo()
                    if (obveNorInfo.shouldShowDialog) {
                        enqueue(ChoiceEntry(obveNorInfo.hasPelsaLix))
                    }
                }
        }
    }

    private fun observeBonuses() {
        scope.launchSafely {
            userBonusRepository.observeBonuses()
                .collectLatest {
                    // The bonus value is ignored. Every emission queues the same InfoEntry.
                    enqueue(InfoEntry)
                }
        }
    }

    private fun observeUserUpdates() {
        scope.launchSafely {
            // Not de-duplicated, so each user emission re-runs the marketing check.
            userRepository.observeLoggedUserFlow()
                .collectLatest {
                    if (shouldShowNotificationOnboardingUseCase.shouldShowMarketingNotification()) {
                        enqueue(FinishEntry)
                    }
                }
        }
    }

    // Logged-in users only, re-emitted when the user id changes.
    private fun playerIdFlow() = userRepository.observeLoggedUserFlow()
        .filterIsInstance(LoggedUser::class)
        .distinctUntilChangedBy { player -> player.playerId }

    /**
     * Needs start() first. A positive auto-login check forces NotifyEntry into the queue.
     */
    fun checkAutomaticLogin() {
        scope.launchSafely {
            if (automaticLoginRepository.shouldShowAutoLogin()) {
                enqueue(NotifyEntry, force = true)
            }
        }
    }

    override fun launchRestrictedTrackingClose() {
        // Replaces loadJob. After RESTRICTED_TRACKING_SCREEN_CLOSE_DELAY_SEC, turned into 5
        // seconds, it emits the same pair of values as stop().
        loadJob = scope.launch {
            delay(RESTRICTED_TRACKING_SCREEN_CLOSE_DELAY_SEC.seconds)
            limitsSignal.setValue(Event(RgLimitsState.HIDDEN))
            dismissSignal.setValue(Event(Unit))
        }
    }

    /**
     * Only sends a VIEW tracking event built from the message. It emits no signal and leaves the
     * queue unchanged.
     */
    override fun dismissByTag(message: String) {
        tracker.track(null, createLimitsBarMessage(message, EventAction.VIEW))
    }

    private companion object {
        const val RESTRICTED_TRACKING_SCREEN_CLOSE_DELAY_SEC = 5
    }
}
