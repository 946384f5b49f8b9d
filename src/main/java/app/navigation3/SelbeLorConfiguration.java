/*
 * Immutable pair of two ints, destination and graph, compared field by field and hashed from both.
 */
package app.navigation3;

public final class SelbeLorConfiguration {
    private final int destination;
    private final int graph;

    public SelbeLorConfiguration(int destination, int graph) {
        this.destination = destination;
        this.graph = graph;
    }

    public final int getDestination() {
        return destination;
    }

    public final int getGraph() {
        return graph;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelbeLorConfiguration)) return false;
        SelbeLorConfiguration other = (SelbeLorConfiguration) o;
        if (destination != other.destination) return false;
        return graph == other.graph;
    }

    public int hashCode() {
        // Example: destination 3 and graph 7 give 3 * 31 + 7 = 100; overflow just wraps, and equal
        // objects still get equal hashes.
        return destination * 31 + graph;
    }

    public String toString() {
        // The text labels the fields myTicketsDestination and myTicketsGraph.
        return "SelbeLorConfiguration(myTicketsDestination=" + destination + ", myTicketsGraph=" + graph + ")";
    }
}
