/*
 * Holds view ids as mutable static ints. Twelve are literal values and four are copied from R.id
 * when the class initializes. With no import, that R is the one in package app.push.
 */
package app.push;

// View identification constants
public abstract class ViewIds {

    /**
     * The literals only stay correct while they match the ids generated by the resource build.
     */
    public static int viewIdA = 2131361892;
    public static int viewIdB = 2131361988;
    public static int viewIdC = 2131361996;
    public static int viewIdD = 2131363068;
    public static int viewIdE = 2131363069;
    public static int viewIdF = 2131363131;
    public static int viewIdG = 2131363285;
    public static int viewIdH = 2131363369;
    public static int viewIdI = 2131363497;
    public static int viewIdJ = 2131363548;
    public static int viewIdK = 2131363549;
    public static int viewIdL = 2131363550;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int numberPicker = R.id.numberPicker;
    public static int recyclerView = R.id.recyclerView;
    public static int titleView = R.id.titleView;
    /**
     * The Java name is camel case, while the R.id field keeps its underscores.
     */
    public static int actionToTimePickerDialog = R.id.action_to_timePickerDialog;
}
