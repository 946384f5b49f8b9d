/*
 * Two picking modes; entries wraps values() as an EnumEntries list once, when the enum class
 * initialises.
 */
package app.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickMode {
	NUMBERS,
	COMBINATIONS;

	private static final EnumEntries<PickMode> entries = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<PickMode> getEntries() {
		return entries;
	}
}
