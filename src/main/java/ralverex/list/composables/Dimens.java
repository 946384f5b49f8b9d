package ralverex.list.composables;

public abstract class Dimens {

    /**
     * In dp, as app.constants.SizeConstants: Kotlin callers wrap them in Compose's Dp. The status bar is the
     * platform's 24 dp one.
     */
    private static final float statusBarHeight = 24f;
    private static final float buttonSize = 80f;
    private static final float padding = 16f;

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
