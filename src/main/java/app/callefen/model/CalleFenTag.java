package app.callefen.model;

public abstract class CalleFenTag {

    /**
     * Same string as CalleFenKey.TARGET_NAME. Keep the two in step.
     */
    public static String TARGET_NAME = "Ul.h";
}
