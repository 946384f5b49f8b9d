package cz.garrimex.loterie.user.registration;

/**
 * Starts dirty: the first consumeDirty returns true while enabled, and later ones return false
 * until markDirty is called again.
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
     * Returns whether enabled and marked dirty since the last call, then clears the mark.
     */
    public final boolean consumeDirty() {
        boolean d = this.dirty;
        this.dirty = false;
        return this.enabled && d;
    }
}
