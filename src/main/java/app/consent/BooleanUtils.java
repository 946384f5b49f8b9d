/*
 * Converts a boolean to 1 for true and 0 for false; the final throw cannot be reached.
 */
package app.consent;

import app.common.NoWhenBranchException;

public abstract class BooleanUtils {
    public static final int toInt(boolean $this$toInt) {
        if ($this$toInt) {
            return 1;
        }
        if (!$this$toInt) {
            return 0;
        }
        throw new NoWhenBranchException();
    }
}
