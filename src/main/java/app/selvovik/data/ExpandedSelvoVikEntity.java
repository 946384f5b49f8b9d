/*
 * Value holder for a single drawId. Equality, hashing and text form all derive from that one
 * field.
 */
package app.selvovik.data;

public final class ExpandedSelvoVikEntity {
    private final long drawId;

    public ExpandedSelvoVikEntity(long drawId) {
        this.drawId = drawId;
    }

    public final long getDrawId() {
        return this.drawId;
    }

    @Override // java.lang.Object
    public boolean equals(Object other2) {
        if (this == other2) {
            return true;
        }
        if (!(other2 instanceof ExpandedSelvoVikEntity)) {
            return false;
        }
        ExpandedSelvoVikEntity other = (ExpandedSelvoVikEntity) other2;
        return this.drawId == other.drawId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Long.hashCode(this.drawId);
    }

    @Override // java.lang.Object
    public String toString() {
        return "ExpandedSelvoVikEntity(drawId=" + this.drawId + ")";
    }
}
