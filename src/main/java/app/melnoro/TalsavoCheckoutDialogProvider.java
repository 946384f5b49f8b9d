package app.melnoro;

import app.errors2.ProductProvider;
import app.screen.ScreenData;
import app.screen.ScreenRoute;

public final class TalsavoCheckoutDialogProvider implements ProductProvider {

    @Override
    public ScreenData getProduct() {
        return new ScreenData(ScreenRoute.CHECKOUT, "melnoroOpravduVsadit", null, null, null, null, null, null, null, null, null, null, null, true, 8188, null);
    }
}
