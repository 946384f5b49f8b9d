/*
 * Returns the campaign id's String.hashCode, or 0 when either the attributes object or its
 * campaign id is null.
 */
package app.tracking.exponea;

import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaAttributes;

public abstract class ExponeaAttributesUtils {
  public static final int campaignIdHash(ExponeaAttributes attributes) {
    String campaignId;
    if (attributes != null) {
      campaignId = attributes.getCampaignId();
    } else {
      campaignId = null;
    }

    return campaignId != null ? campaignId.hashCode() : 0;
  }
}
