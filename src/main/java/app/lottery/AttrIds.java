/*
 * Holds one literal value in a public static field that is not final, so any code can reassign it.
 */
package app.lottery;

public abstract class AttrIds {

    public static int attrMain = 2130771980;

}
