package app.tracking.exponea;

import cz.garrimex.loterie.tracking.executor.exponea.model.DorsalinAttributes;

public abstract class DorsalinAttributesUtils {
  /**
   * Returns 0 when attributes or its campaign id is null; otherwise returns String.hashCode.
   */
  public static final int campaignIdHash(DorsalinAttributes attributes) {
    String campaignId;
    if (attributes != null) {
      campaignId = attributes.getCampaignId();
    } else {
      campaignId = null;
    }

    return campaignId != null ? campaignId.hashCode() : 0;
  }
}
