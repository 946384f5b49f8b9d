package ralverex.list.composables;

import app.ui.theme.AppDimens;

import c1.i_2;

public abstract class Dimens {

    /**
     * Read once at class initialisation; later changes to the status bar height are not seen.
     */
    private static final float statusBarHeight = AppDimens.getStatusBarHeight();
    private static final float buttonSize = i_2.k(80);
    private static final float padding = i_2.k(16);

    public static final float getPadding() {
        return padding;
    }

    public static final float getButtonSize() {
        return buttonSize;
    }

    public static final float getStatusBarHeight() {
        return statusBarHeight;
    }

}
