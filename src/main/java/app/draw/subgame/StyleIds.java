/*
 * Holds 34 named int values, styleId01 to styleId26 and extraStyle1 to extraStyle8, as public
 * static fields that are not final, so any code can reassign them and readers see whatever value
 * is current.
 */
package app.draw.subgame;

public abstract class StyleIds {
   public static int styleId01 = 2132017253;
   /**
    * styleId02 to styleId12 are consecutive, rising by one from 2132017778 to 2132017788.
    */
   public static int styleId02 = 2132017778;
   public static int styleId03 = 2132017779;
   public static int styleId04 = 2132017780;
   public static int styleId05 = 2132017781;
   public static int styleId06 = 2132017782;
   public static int styleId07 = 2132017783;
   public static int styleId08 = 2132017784;
   public static int styleId09 = 2132017785;
   public static int styleId10 = 2132017786;
   public static int styleId11 = 2132017787;
   public static int styleId12 = 2132017788;
   /**
    * From here through extraStyle8 the values run consecutively from 2132017965 to 2132017986, 22
    * values in all.
    */
   public static int styleId13 = 2132017965;
   public static int styleId14 = 2132017966;
   public static int styleId15 = 2132017967;
   public static int styleId16 = 2132017968;
   public static int styleId17 = 2132017969;
   public static int styleId18 = 2132017970;
   public static int styleId19 = 2132017971;
   public static int styleId20 = 2132017972;
   public static int styleId21 = 2132017973;
   public static int styleId22 = 2132017974;
   public static int styleId23 = 2132017975;
   public static int styleId24 = 2132017976;
   public static int styleId25 = 2132017977;
   public static int styleId26 = 2132017978;
   public static int extraStyle1 = 2132017979;
   public static int extraStyle2 = 2132017980;
   public static int extraStyle3 = 2132017981;
   public static int extraStyle4 = 2132017982;
   public static int extraStyle5 = 2132017983;
   public static int extraStyle6 = 2132017984;
   public static int extraStyle7 = 2132017985;
   public static int extraStyle8 = 2132017986;
}
