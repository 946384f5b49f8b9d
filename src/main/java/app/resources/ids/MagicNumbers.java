package app.resources.ids;

/**
 * Holds a numeric constant of this module.
 */
public abstract class MagicNumbers {

   /**
    * A compile-time constant, so users inline it and must be rebuilt when it changes.
    */
   public static final int VALUE = 14;
}
