package app.lottery;

public abstract class LayoutIds {

    /**
     * Not final, so these ids cannot be switch case labels and are not inlined.
     */
    public static int layoutA = 2131558479;
    public static int layoutB = 2131558495;
    public static int layoutC = 2131558496;
    public static int layoutD = 2131558497;
    public static int layoutE = 2131558498;
    public static int layoutF = 2131558499;
    public static int layoutG = 2131558500;
    public static int layoutH = 2131558501;

    /**
     * Blank lines mark jumps in value, e.g. layoutH is 2131558501 and layoutI is 2131558571.
     */
    public static int layoutI = 2131558571;
    public static int layoutJ = 2131558572;

    public static int layoutK = 2131558742;

    public static int layoutL = 2131558831;
    public static int layoutM = 2131558832;
    public static int layoutN = 2131558833;
    public static int layoutO = 2131558834;
    public static int layoutP = 2131558835;

    public static int layoutQ = 2131558836;
    public static int layoutR = 2131558837;
    public static int layoutS = 2131558838;
    public static int layoutT = 2131558839;

    public static int layoutU = 2131558853;
    public static int layoutV = 2131558861;
    public static int layoutW = 2131558862;
    public static int layoutX = 2131558863;
    public static int layoutY = 2131558864;

}
