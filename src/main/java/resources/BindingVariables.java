package resources;

/** Data-binding variable ids of the terminal code's details that are not in the app's BR (app.res2.BR). */
public final class BindingVariables {
    private BindingVariables() {
    }

    public static final int state = 30;
}
