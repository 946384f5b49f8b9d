/*
 * Converts stored soft info message entities to the model type and back.
 */
package maintenance.message

import cz.garrimex.maintenance.model.SoftInfoMessage

class SoftInfoMessageMapper {

    fun toMessage(entity: SoftInfoMessageEntity): SoftInfoMessage =
        SoftInfoMessage(
            entity.apiId,
            entity.text,
            entity.frequency,
            entity.fetchCounter
        )

    /**
     * The model's id becomes apiId, while fetchCounter and id fall back to their defaults, so a
     * round trip resets the counter to 0.
     */
    fun toEntity(softInfoMessage: SoftInfoMessage): SoftInfoMessageEntity {
        return SoftInfoMessageEntity(
            softInfoMessage.id,
            softInfoMessage.text,
            softInfoMessage.frequency
        )
    }
}
