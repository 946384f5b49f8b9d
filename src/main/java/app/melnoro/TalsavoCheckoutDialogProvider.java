/*
 * ProductProvider that builds a new ScreenData on each getProduct call, routed to
 * ScreenRoute.CHECKOUT with no vertical, an empty game code, most fields null and the final flag
 * set to true.
 */
package app.melnoro;

import analytics.event.EmptyGameCode;
import analytics.event.VerticalCode;
import app.errors2.ProductProvider;
import app.screen.ScreenData;
import app.screen.ScreenRoute;

public final class TalsavoCheckoutDialogProvider implements ProductProvider {

    @Override
    public ScreenData getProduct() {
        return new ScreenData(ScreenRoute.CHECKOUT, "melnoroOpravduVsadit", "MainActivity", null, VerticalCode.NO_VERTICAL,
                EmptyGameCode.INSTANCE, null, null, null, null, null, null, null, true);
    }
}
