package app.moreapps;

import app.deeplink.AppSection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MoreAppsList {
    public final List getMoreApps() {
        // Each call builds a new list with these three sections in this order.
        return CollectionsKt.q(new AppSection[]{AppSection.GARRIMEX_KLUB, AppSection.HRY, AppSection.SAZKABET});
    }
}
