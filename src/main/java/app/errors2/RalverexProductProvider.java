package app.errors2;

import app.screen.ScreenData;
import app.screen.ScreenRoute;

import analytics.event.VerticalCode;

public final class RalverexProductProvider implements ProductProvider {
    @Override // app.errors2.ProductProvider
    public ScreenData getProduct() {
        ScreenRoute route;
        // This returns a new ScreenData on each call. route is assigned inline so its value string
        // can be read.
        return new ScreenData(route = ScreenRoute.DRARIRA, route.getValue(), null, null, VerticalCode.RALVEREX, null, null, null, null, null, null, null, null, false, 16364, null);
    }
}
