/*
 * Listens for rollout state changes and copies each assignment's five fields into a metadata
 * record through RolloutAssignmentFactory. It saves the whole list to the repository, then logs
 * the update.
 */
package crashlytics.rollouts

import metadata.RolloutAssignmentFactory
import app.di3.TypeAndShareRepository
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

internal class RolloutsStateSubscriber(private val userMetadata: TypeAndShareRepository) :
    RolloutsStateListener {

    override fun updateRolloutsState(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments.map {
            RolloutAssignmentFactory.create(
                parameterKey = it.parameterKey,
                parameterValue = it.parameterValue,
                rolloutId = it.rolloutId,
                rolloutVariant = it.rolloutVariant,
                templateVersion = it.templateVersion
            )
        }
        // The mapped list keeps the input order and is saved even when empty.
        userMetadata.saveRolloutAssignments(rolloutAssignments)
        Logger.getLogger().log("Updated Crashlytics Rollout State")
    }
}
