package app.draw3;

/**
 * Overlap is a separate test from isSameSlot, so the two checks may differ.
 */
public interface Slot {
    void setPlacement(BetPosition position);
    int getPosition();
    boolean isSameSlot(Slot slot);
    boolean overlapsWith(Slot slot);
}
