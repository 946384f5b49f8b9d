package app.bridge;

/**
 * These fields are not final, so callers read them at run time rather than inlining them. textIdA
 * to textIdG run consecutively by one.
 */
public abstract class ResourceIds {

    public static int textIdA = 2132017535;

    public static int textIdB = 2132017536;

    public static int textIdC = 2132017537;

    public static int textIdD = 2132017538;

    public static int textIdE = 2132017539;

    public static int textIdF = 2132017540;

    public static int textIdG = 2132017541;

    public static int textIdH = 2132017561;

    public static int textIdI = 2132017570;

    public static int textIdJ = 2132017571;

    public static int textIdK = 2132017572;

    public static int textIdL = 2132017573;

    public static int textIdM = 2132017574;

    public static int textIdN = 2132017575;

    public static int textIdO = 2132017576;

    public static int textIdP = 2132017577;

    public static int textIdQ = 2132017578;
}
