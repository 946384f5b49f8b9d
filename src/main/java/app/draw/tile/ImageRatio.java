/*
 * Enumerates six image ratio options: five fixed ratios and FIT_IMAGE.
 */
package app.draw.tile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageRatio {
   FIXED_1X1,
   FIXED_2X1,
   FIXED_1X2,
   FIXED_1X1DOT825,
   FIXED_1X0DOT5,
   FIT_IMAGE;

   /**
    * Built once from values() when the class loads; getEntries returns this same list.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
