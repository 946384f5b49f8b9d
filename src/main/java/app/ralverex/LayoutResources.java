package app.ralverex;

public abstract class LayoutResources {
    /**
     * Not final, so other code can reassign it.
     */
    public static int layoutRes = R.layout.ec_fragment_main;
}
