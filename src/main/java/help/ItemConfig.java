/*
 * Turns a position into an icon drawable id and a size flag: positions 0 to 4 each get their own
 * icon, and every other value gets the shared fallback.
 */
package help;

import app.resources3.DrawableIds;

public final class ItemConfig {
    private final int index;
    private final boolean isLarge;
    
    public ItemConfig(int index) {
        int drawable;

        switch (index) {
            case 0:
                drawable = DrawableIds.iconIndex0;
                break;
            case 1:
                drawable = DrawableIds.iconIndex1;
                break;
            case 2:
                drawable = DrawableIds.iconIndex2;
                break;
            case 3:
                drawable = DrawableIds.iconIndex3;
                break;
            case 4:
                drawable = DrawableIds.iconIndex4;
                break;
            default:
                drawable = DrawableIds.iconIndexOther;
        }

        this.index = drawable;
        // The size cut-off differs from the switch: 5 gets the fallback icon with isLarge false, 6
        // gets it with isLarge true, and negative positions are never large.
        this.isLarge = index > 5;
    }

    /**
     * Returns the chosen drawable id, not the position given to the constructor.
     */
    public final int getIndex() {
        return this.index;
    }

    public final boolean isLarge() {
        return this.isLarge;
    }
}
