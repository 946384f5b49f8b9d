package app.syndicate.help;

public abstract class HowCylalixTag {

    /**
     * Same string as HowCylalixKey.TARGET_NAME. Keep the two in step.
     */
    public static String TARGET_NAME = "Uh.j";
}
