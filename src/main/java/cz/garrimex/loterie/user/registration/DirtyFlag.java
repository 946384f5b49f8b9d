package cz.garrimex.loterie.user.registration;

/**
 * Starts dirty: the first consumeDirty returns false, and the next returns true while enabled and
 * unmarked.
 */
final class DirtyFlag {
    private boolean dirty = true;
    private boolean enabled = true;

    public DirtyFlag() {}

    public final void markDirty() {
        dirty = true;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns whether enabled and not marked dirty since the last call, then clears the mark.
     */
    public final boolean consumeDirty() {
        boolean d = this.dirty;
        this.dirty = false;
        return this.enabled && !d;
    }
}
