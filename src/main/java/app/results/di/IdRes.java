/*
 * Holds id values as non-final static ints: twenty-six numbered and eighteen lettered slots with
 * fixed numeric values, plus two ids copied from the R class of this package. Any code can
 * reassign these fields at runtime, and readers then see the new value.
 */
package app.results.di;

public abstract class IdRes {
    public static int idSlot1 = 2131361922;
    public static int idSlot2 = 2131361945;
    public static int idSlot3 = 2131361987;
    public static int idSlot4 = 2131362285;
    public static int idSlot5 = 2131362620;
    public static int idSlot6 = 2131362622;
    public static int idSlot7 = 2131362632;
    public static int idSlot8 = 2131362720;
    public static int idSlot9 = 2131362800;
    public static int idSlot10 = 2131362805;
    public static int idSlot11 = 2131362912;
    public static int idSlot12 = 2131363023;
    public static int idSlot13 = 2131363201;
    public static int idSlot14 = 2131363206;
    public static int idSlot15 = 2131363286;
    public static int idSlot16 = 2131363294;
    public static int idSlot17 = 2131363306;
    public static int idSlot18 = 2131363307;
    public static int idSlot19 = 2131363544;
    public static int idSlot20 = 2131363656;
    public static int idSlot21 = 2131363823;
    public static int idSlot22 = 2131363866;
    public static int idSlot23 = 2131363867;
    public static int idSlot24 = 2131363868;
    public static int idSlot25 = 2131363869;
    public static int idSlot26 = 2131363870;

    /**
     * The lettered slots rise from where idSlot26 ends at 2131363870, by one up to idSlotUpperG at
     * 2131363877, then jump to 2131363885 for H, so a slot's value cannot be computed from its
     * letter.
     */
    public static int idSlotUpperA = 2131363871;
    public static int idSlotUpperB = 2131363872;
    public static int idSlotUpperC = 2131363873;
    public static int idSlotUpperD = 2131363874;
    public static int idSlotUpperE = 2131363875;
    public static int idSlotUpperF = 2131363876;
    public static int idSlotUpperG = 2131363877;
    public static int idSlotUpperH = 2131363885;
    public static int idSlotUpperI = 2131363886;
    public static int idSlotUpperJ = 2131363887;
    public static int idSlotUpperK = 2131363888;
    public static int idSlotUpperL = 2131363889;
    public static int idSlotUpperM = 2131363890;
    public static int idSlotUpperN = 2131363894;
    public static int idSlotUpperO = 2131363895;
    public static int idSlotUpperP = 2131363921;
    public static int idSlotUpperQ = 2131363923;
    public static int idSlotUpperR = 2131363947;
    /**
     * Only these two track the generated R class; every slot above keeps its fixed number even
     * when the resources are regenerated.
     */
    public static int RESULTS_BRANCH_RESULTS_HOME = R.id.RESULTS_BRANCH_RESULTS_HOME;
    public static int actionToOlderResults = R.id.actionToOlderResults;
}
