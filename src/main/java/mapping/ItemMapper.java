/*
 * Single-method contract turning a DrawName into a SelectedDrawOptions value.
 */
package mapping;

import lottery.rules.DrawName;

import app.observable2.SelectedDrawOptions;

public interface ItemMapper {
    SelectedDrawOptions mapToItem(DrawName type);
}
