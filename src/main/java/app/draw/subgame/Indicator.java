/*
 * Defines four Indicator variants: Color, LowHigh and Symbol each have a private constructor and
 * one shared instance, while Number carries an int count. The three singletons treat any object of
 * their own class as equal and return a fixed hash code, and their toString returns the class's
 * simple name.
 */
package app.draw.subgame;

public interface Indicator {
   public static final class Color implements Indicator {
      public static final Indicator.Color instance = new Indicator.Color();

      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else {
            return obj instanceof Indicator.Color;
         }
      }

      public int hashCode() {
         // A fixed constant gives every Color the same hash, which matches equals treating all
         // Color objects as equal.
         return -1516828334;
      }

      public String toString() {
         return "Color";
      }

      private Color() {
      }
   }

   public static final class LowHigh implements Indicator {
      public static final Indicator.LowHigh instance = new Indicator.LowHigh();

      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else {
            return obj instanceof Indicator.LowHigh;
         }
      }

      public int hashCode() {
         return 2023441733;
      }

      public String toString() {
         return "LowHigh";
      }

      private LowHigh() {
      }
   }

   /**
    * A value variant: two Numbers are equal exactly when their counts match.
    */
   public static final class Number implements Indicator {
      private final int count;

      public Number(int count) {
         this.count = count;
      }

      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else if (!(obj instanceof Indicator.Number)) {
            return false;
         } else {
            Indicator.Number other = (Indicator.Number)obj;
            return this.count == other.count;
         }
      }

      public int hashCode() {
         // Uses count directly, e.g. a Number with count 7 hashes to 7, which agrees with equals
         // comparing count only.
         return this.count;
      }

      public String toString() {
         // Produces, for example, Number(count=7).
         return "Number(count=" + this.count + ")";
      }
   }

   public static final class Symbol implements Indicator {
      public static final Indicator.Symbol instance = new Indicator.Symbol();

      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else {
            return obj instanceof Indicator.Symbol;
         }
      }

      public int hashCode() {
         return 690280841;
      }

      public String toString() {
         return "Symbol";
      }

      private Symbol() {
      }
   }
}
