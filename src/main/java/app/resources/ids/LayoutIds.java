package app.resources.ids;

/**
 * Layout resource ids of this module.
 */
public abstract class LayoutIds {

   /**
    * A non-final int, read at run time by callers.
    */
   public static int fragmentLayout = 2131558547;
}
