package app.lottery.ui3;

/**
 * Ids rise by one from attrA to attrX, so attrX = attrA + 23 (2130903050 + 23 = 2130903073).
 * Fields are not final, so an assignment anywhere affects all readers.
 */
public abstract class AttrIds {

    public static int attrA = 2130903050;

    public static int attrB = 2130903051;

    public static int attrC = 2130903052;

    public static int attrD = 2130903053;

    public static int attrE = 2130903054;

    public static int attrF = 2130903055;

    public static int attrG = 2130903056;

    public static int attrH = 2130903057;

    public static int attrI = 2130903058;

    public static int attrJ = 2130903059;

    public static int attrK = 2130903060;

    public static int attrL = 2130903061;

    public static int attrM = 2130903062;

    public static int attrN = 2130903063;

    public static int attrO = 2130903064;

    public static int attrP = 2130903065;

    public static int attrQ = 2130903066;

    public static int attrR = 2130903067;

    public static int attrS = 2130903068;

    public static int attrT = 2130903069;

    public static int attrU = 2130903070;

    public static int attrV = 2130903071;

    public static int attrW = 2130903072;

    public static int attrX = 2130903073;
}
