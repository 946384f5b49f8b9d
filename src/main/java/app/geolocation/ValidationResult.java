/*
 * Lists three validation outcomes (valid, invalid and failed), and getEntries returns them as a
 * Kotlin EnumEntries list built once from values().
 */
package app.geolocation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ValidationResult {
   VALID,
   INVALID,
   FAIL;

   private static final EnumEntries<ValidationResult> entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ValidationResult> getEntries() {
      return entries;
   }
}
