package app.errors2;

import app.screen.ScreenData;
import app.screen.ScreenRoute;

import analytics.event.EmptyGameCode;
import analytics.event.VerticalCode;

public final class RalverexProductProvider implements ProductProvider {
    @Override // app.errors2.ProductProvider
    public ScreenData getProduct() {
        ScreenRoute route;
        // This returns a new ScreenData on each call, with ScreenData's defaults written out. route is assigned inline so its value string
        // can be read.
        return new ScreenData(route = ScreenRoute.DRARIRA, route.getValue(), "MainActivity", null, VerticalCode.RALVEREX, EmptyGameCode.INSTANCE, null, null, null, null, null, null, null, false);
    }
}
