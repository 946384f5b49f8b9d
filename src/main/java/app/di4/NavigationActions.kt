/*
 * Builds the Jetpack Navigation NavDirections values that screens hand to the navigation
 * controller, one factory function per action on a companion object. Actions that carry arguments
 * get a private class that keeps the values and turns them into a new Bundle each time arguments
 * is read. Actions without arguments use the library's ActionOnlyNavDirections. Argument classes
 * compare and hash by their fields, so two directions built from equal inputs are equal. For a
 * model type passed as an argument, the choice of Parcelable or Serializable storage, or an
 * exception, happens only when the Bundle is built, not when the action is created.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import cz.garrimex.loterie.update.model.Update
import cz.garrimex.loterie.user.registration.PlayerSession
import cz.garrimex.loterie.wincheck.ui.outage.OutageContext
import java.io.Serializable

/**
 * Holds no state and is never constructed here; every action comes from the companion, so callers
 * write NavigationActions.consentSettings(...) or the same through Factory.
 */
abstract class NavigationActions {
    companion object Factory {
        /**
         * Private, and final by Kotlin default, so only consentSettings can create it and the type
         * check in equals never meets a subclass.
         */
        private class ConsentSettingsAction(private val fromConsentsBar: Boolean) : NavDirections {
            /**
             * Read from IdResources once per instance at construction, not on each access.
             */
            override val actionId: Int = IdResources.consentSettings

            /**
             * A getter, not a stored Bundle, so each read returns a new Bundle and changing one
             * returned Bundle never affects later reads; the key string must match the argument
             * name the target destination reads.
             */
            override val arguments: Bundle get() = Bundle().apply {
                putBoolean("fromConsentsBar", this@ConsentSettingsAction.fromConsentsBar)
            }

            /**
             * Checks identity first, then type, then the single field; equal flags make two
             * instances equal whatever object created them.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ConsentSettingsAction) return false
                return fromConsentsBar == other.fromConsentsBar
            }

            /**
             * Agrees with equals because it hashes the only compared field; on the JVM a Boolean
             * hashes to 1231 for true and 1237 for false.
             */
            override fun hashCode(): Int = fromConsentsBar.hashCode()

            override fun toString(): String {
                // The text starts with ActionTo rather than the class name; it changes only string
                // output, not navigation.
                return "ActionToConsentSettings(fromConsentsBar=$fromConsentsBar)"
            }
        }

        /**
         * Same pattern as ConsentSettingsAction, with the flag stored under the key "hasPelsaLix".
         */
        private class ObveNorDialogAction(private val hasPelsaLix: Boolean) : NavDirections {
            override val actionId: Int = IdResources.obveNorDialog

            override val arguments: Bundle get() = Bundle().apply {
                putBoolean("hasPelsaLix", this@ObveNorDialogAction.hasPelsaLix)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ObveNorDialogAction) return false
                return hasPelsaLix == other.hasPelsaLix
            }

            override fun hashCode(): Int = hasPelsaLix.hashCode()

            override fun toString(): String {
                return "ActionToObveNorDialog(hasPelsaLix=$hasPelsaLix)"
            }
        }

        /**
         * The text is non-null by type, so the destination always gets a string under "text",
         * though it may be empty.
         */
        private class CyveDexAction(private val text: String) : NavDirections {
            override val actionId: Int = IdResources.cyveDex

            override val arguments: Bundle get() = Bundle().apply {
                putString("text", this@CyveDexAction.text)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CyveDexAction) return false
                return text == other.text
            }

            override fun hashCode(): Int = text.hashCode()

            override fun toString(): String {
                return "ActionToCyveDex(text=$text)"
            }
        }

        /**
         * Sends the id under the key "id"; equality and hash depend only on that string.
         */
        private class MyObreVexAction(private val id: String) : NavDirections {
            override val actionId: Int = IdResources.myObreVex

            override val arguments: Bundle get() = Bundle().apply {
                putString("id", this@MyObreVexAction.id)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MyObreVexAction) return false
                return id == other.id
            }

            override fun hashCode(): Int = id.hashCode()

            override fun toString(): String {
                return "ActionToMyObreVex(id=$id)"
            }
        }

        /**
         * Carries one OutageContext model object; how it is stored in the Bundle depends on the
         * interfaces its class declares.
         */
        private class OutageAction(private val outageContext: OutageContext) : NavDirections {
            override val actionId: Int = IdResources.outage

            override val arguments: Bundle get() = Bundle().apply {
                // The check is on the declared class, not the instance, so every OutageAction
                // takes the same branch; if the class is both Parcelable and Serializable,
                // Parcelable wins because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(OutageContext::class.java)) {
                    putParcelable("outageContext", this@OutageAction.outageContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OutageContext::class.java)) {
                    // Java enums implement Serializable, so an enum type ends up in this branch,
                    // which is why the error text below names enums as allowed.
                    putSerializable("outageContext", this@OutageAction.outageContext as Serializable)
                } else {
                    // Thrown only when arguments is read, for example by navigate, so creating the
                    // action through outage() succeeds even for a type that cannot be stored.
                    throw UnsupportedOperationException(
                        OutageContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OutageAction) return false
                // Equality depends on OutageContext's own equals, so unless that type overrides
                // it, two actions are equal only when they share the same instance.
                return outageContext == other.outageContext
            }

            override fun hashCode(): Int = outageContext.hashCode()

            override fun toString(): String {
                return "ActionToOutage(outageContext=$outageContext)"
            }
        }

        /**
         * The only argument class with a nullable value; putString accepts null, so the
         * destination receives a null under "betId" rather than a missing key.
         */
        private class BraraRexAction(private val betId: String?) : NavDirections {
            override val actionId: Int = IdResources.braraRex

            override val arguments: Bundle get() = Bundle().apply {
                putString("betId", this@BraraRexAction.betId)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BraraRexAction) return false
                return betId == other.betId
            }

            /**
             * A null betId hashes to 0, matching equals, which treats two null ids as equal.
             */
            override fun hashCode(): Int = betId?.hashCode() ?: 0

            override fun toString(): String {
                return "ActionToBraraRex(betId=$betId)"
            }
        }

        /**
         * Same shape as MyObreVexAction but bound to a different action id, so equal ids still
         * give unequal actions across the two classes.
         */
        private class RatingAction(private val id: String) : NavDirections {
            override val actionId: Int = IdResources.rating

            override val arguments: Bundle get() = Bundle().apply {
                putString("id", this@RatingAction.id)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RatingAction) return false
                return id == other.id
            }

            override fun hashCode(): Int = id.hashCode()

            override fun toString(): String {
                return "ActionToRating(id=$id)"
            }
        }

        /**
         * PlayerSession is stored under "playerSession" using the same
         * Parcelable-then-Serializable check as OutageAction, and the same exception if neither
         * applies.
         */
        private class RegistrationAction(private val playerSession: PlayerSession) : NavDirections {
            override val actionId: Int = IdResources.registration

            override val arguments: Bundle get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    putParcelable("playerSession", this@RegistrationAction.playerSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    putSerializable("playerSession", this@RegistrationAction.playerSession as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PlayerSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RegistrationAction) return false
                return playerSession == other.playerSession
            }

            override fun hashCode(): Int = playerSession.hashCode()

            override fun toString(): String {
                return "ActionToRegistration(playerSession=$playerSession)"
            }
        }

        /**
         * Same argument key "text" as CyveDexAction; the two differ only in actionId and class, so
         * they are never equal to each other.
         */
        private class SoftInfoAction(private val text: String) : NavDirections {
            override val actionId: Int = IdResources.softInfo

            override val arguments: Bundle get() = Bundle().apply {
                putString("text", this@SoftInfoAction.text)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SoftInfoAction) return false
                return text == other.text
            }

            override fun hashCode(): Int = text.hashCode()

            override fun toString(): String {
                return "ActionToSoftInfo(text=$text)"
            }
        }

        /**
         * The payload goes under the key "payload"; its storage rule and failure behave the same
         * way as in OutageAction.
         */
        private class TutorialAction(private val payload: OpenTutorialPayload) : NavDirections {
            override val actionId: Int = IdResources.tutorial

            override val arguments: Bundle get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(OpenTutorialPayload::class.java)) {
                    putParcelable("payload", this@TutorialAction.payload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenTutorialPayload::class.java)) {
                    putSerializable("payload", this@TutorialAction.payload as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OpenTutorialPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TutorialAction) return false
                return payload == other.payload
            }

            override fun hashCode(): Int = payload.hashCode()

            override fun toString(): String {
                return "ActionToTutorial(payload=$payload)"
            }
        }

        /**
         * Stores the Update model under "update" by the same runtime interface check.
         */
        private class UpdateAction(private val update: Update) : NavDirections {
            override val actionId: Int = IdResources.update

            override val arguments: Bundle get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Update::class.java)) {
                    putParcelable("update", this@UpdateAction.update as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Update::class.java)) {
                    putSerializable("update", this@UpdateAction.update as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateAction) return false
                return update == other.update
            }

            override fun hashCode(): Int = update.hashCode()

            override fun toString(): String {
                return "ActionToUpdate(update=$update)"
            }
        }

        /**
         * The only action with two arguments; both go into one Bundle and both take part in
         * equality and hashing.
         */
        private class WebViewAction(
            private val webArguments: UrlWithHeaders,
            private val showToolbarButtons: Boolean
        ) : NavDirections {
            override val actionId: Int = IdResources.webView

            /**
             * If the UrlWithHeaders check throws, the getter fails before the boolean below is
             * added, so no partial Bundle is ever returned.
             */
            override val arguments: Bundle get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    putParcelable("webArguments", this@WebViewAction.webArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    putSerializable("webArguments", this@WebViewAction.webArguments as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        UrlWithHeaders::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Added after the object, but a Bundle is keyed and unordered, so the order of the
                // puts does not matter to the destination.
                putBoolean("showToolbarButtons", this@WebViewAction.showToolbarButtons)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WebViewAction) return false
                // Fields are compared one by one and the method stops at the first mismatch; it
                // returns true only when both match.
                if (webArguments != other.webArguments) return false
                if (showToolbarButtons != other.showToolbarButtons) return false
                return true
            }

            override fun hashCode(): Int {
                // Combines the two field hashes the usual way, 31 * first + second; for example,
                // if webArguments hashes to 7 and the flag is true, the result is 31 * 7 + 1231 =
                // 1448.
                var result = webArguments.hashCode()
                result = 31 * result + showToolbarButtons.hashCode()
                return result
            }

            override fun toString(): String {
                return "ActionToWebView(webArguments=$webArguments, showToolbarButtons=$showToolbarButtons)"
            }
        }

        /**
         * Returns the NavDirections interface, so callers see only actionId and arguments and
         * cannot reach the private class or its field.
         */
        fun consentSettings(fromConsentsBar: Boolean): NavDirections = ConsentSettingsAction(fromConsentsBar)

        /**
         * Carries only the action id with an empty argument Bundle, so every call yields
         * directions that navigate the same way.
         */
        fun actionWithoutArgsD(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsD)

        fun actionWithoutArgsE(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsE)

        fun obveNorDialog(hasPelsaLix: Boolean): NavDirections = ObveNorDialogAction(hasPelsaLix)

        fun cyveDex(text: String): NavDirections = CyveDexAction(text)

        fun actionWithoutArgsL(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsL)

        fun myObreVex(id: String): NavDirections = MyObreVexAction(id)

        fun actionWithoutArgsP(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsP)

        fun actionWithoutArgsQ(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsQ)

        /**
         * The type check on OutageContext has not run yet; any storage exception appears later,
         * when the directions are used.
         */
        fun outage(outageContext: OutageContext): NavDirections = OutageAction(outageContext)

        /**
         * Accepts null, which BraraRexAction passes through to the destination unchanged.
         */
        fun braraRex(betId: String?): NavDirections = BraraRexAction(betId)

        fun rating(id: String): NavDirections = RatingAction(id)

        /**
         * As with outage, an unstorable PlayerSession type fails only when arguments is read, not
         * here.
         */
        fun registration(playerSession: PlayerSession): NavDirections = RegistrationAction(playerSession)

        fun actionWithoutArgsX(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsX)

        fun actionWithoutArgsY(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsY)

        fun softInfo(text: String): NavDirections = SoftInfoAction(text)

        fun actionWithoutArgsE2(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsE2)

        fun tutorial(payload: OpenTutorialPayload): NavDirections = TutorialAction(payload)

        fun update(update: Update): NavDirections = UpdateAction(update)

        /**
         * The parameter order here matches the constructor order, and the flag controls only the
         * "showToolbarButtons" argument.
         */
        fun webView(webArguments: UrlWithHeaders, showToolbarButtons: Boolean): NavDirections =
            WebViewAction(webArguments, showToolbarButtons)

        /**
         * The two games without a detail page that the lottery detail's redirection sends on: the
         * overview is Rychlé kačky's game screen, the results Všechno nebo nic's draw screen.
         */
        fun lotteryOverview(): NavDirections = ActionOnlyNavDirections(R.id.action_to_lotteryOverview)

        /**
         * Like lotteryOverview, takes its id directly from the generated R.id resources rather
         * than from IdResources.
         */
        fun lotteryResults(): NavDirections = ActionOnlyNavDirections(R.id.action_to_lotteryResults)

        /**
         * Like the other argument-less factories, builds a new ActionOnlyNavDirections on each
         * call instead of reusing one instance.
         */
        fun actionWithoutArgsV0(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsV0)

        fun actionWithoutArgsW0(): NavDirections = ActionOnlyNavDirections(IdResources.actionWithoutArgsW0)

        /** The push opt-in prompt; MainEventBinder opens it by this name when home's queue reaches FinishEntry. */
        fun registrationStatus(): NavDirections = ActionOnlyNavDirections(R.id.action_to_notificationOnboarding)

        /** The compliance screen (LobbyNavigator.openLegal's target); MainEventBinder opens it when home's queue reaches CloseEntry. */
        fun legal(): NavDirections = ActionOnlyNavDirections(IdResources.legalDestination)
    }
}
