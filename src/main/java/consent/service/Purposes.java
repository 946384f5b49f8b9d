/*
 * Exposes the default consent purposes (analytics, marketing and third-party content) as one
 * shared list built once when the class loads.
 */
package consent.service;

import cz.garrimex.bravovel.model.Purpose;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Purposes {
    public static final List<Purpose> defaultPurposes = CollectionsKt.listOf(new Purpose[]{Purpose.ANALYTICS, Purpose.MARKETING, Purpose.THIRD_PARTY_CONTENT});

    public static final List<Purpose> getDefaultPurposes() {
        return defaultPurposes;
    }
}
