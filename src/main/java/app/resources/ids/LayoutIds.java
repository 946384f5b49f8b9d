package app.resources.ids;

/**
 * Layout resource ids of this module.
 */
public abstract class LayoutIds {

   /**
    * A non-final int, read at run time by callers.
    */
   public static int fragmentLayout = 2131558547;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int FRAGMENT_MY_TICKETS_CONTAINER = cz.garrimex.loterie.R.layout.fragment_my_tickets_container;
}
