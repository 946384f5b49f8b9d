package app.callefen.model;

public abstract class CalleFenKey {

    /**
     * Same string as CalleFenTag.TARGET_NAME. Keep the two in step.
     */
    public static String TARGET_NAME = "Ul.h";
}
