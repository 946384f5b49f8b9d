/*
 * Lists view resource ids as static ints that can be reassigned; the last two copy their values
 * from the R.id class when this class is initialised.
 */
package app.resources.ids;

/**
 * View resource ids of this module.
 */
public abstract class ViewIds {

   public static int appBar = 2131361969;

   public static int content = 2131362944;
   public static int emptyView = 2131363032;
   public static int pager = 2131363456;
   public static int tabs = 2131364033;
   public static int viewC = R.id.viewC;
   public static int ACTION_TO_MY_TICKETS_CONTAINER = R.id.ACTION_TO_MY_TICKETS_CONTAINER;
}
