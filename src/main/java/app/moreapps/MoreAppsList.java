/*
 * getMoreApps builds a new list on each call, holding the same three product sections in a fixed
 * order.
 */
package app.moreapps;

import app.deeplink.ProductSection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MoreAppsList {
    public final List<ProductSection> getMoreApps() {
        return CollectionsKt.listOf(new ProductSection[]{ProductSection.GARRIMEX_KLUB, ProductSection.HRY, ProductSection.SAZKABET});
    }
}
