package app.resources.ids;

/**
 * Style resource ids of this module.
 */
public abstract class StyleIds {

   /**
    * Non-final ints; the selected style id directly follows the base one.
    */
   public static int tabTextAppearance = 2132083386;
   public static int tabTextAppearanceSelected = 2132083387;
}
