package app.syndicate.help;

public abstract class HowCylalixKey {

    /**
     * Same string as HowCylalixTag.TARGET_NAME. Keep the two in step.
     */
    public static String TARGET_NAME = "Uh.j";
}
