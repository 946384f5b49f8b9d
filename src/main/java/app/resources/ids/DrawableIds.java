package app.resources.ids;

/**
 * Drawable resource ids of this module.
 */
public abstract class DrawableIds {

   /**
    * Plain non-final ints, read at run time rather than inlined.
    */
   public static int backgroundDrawable = 2131231428;
   public static int dividerDrawable = 2131231430;
   public static int iconDrawable = 2131231435;
}
