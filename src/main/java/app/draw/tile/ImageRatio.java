package app.draw.tile;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum ImageRatio {
   FIXED_1X1,
   FIXED_2X1,
   FIXED_1X2,
   FIXED_1X1DOT825,
   FIXED_1X0DOT5,
   FIT_IMAGE;

   /**
    * Built once, when the class is loaded, from values() in declaration order.
    */
   private static final a_2 entries = b_2.a(values());

   @NotNull
   public static a_2 getEntries() {
      return entries;
   }
}
