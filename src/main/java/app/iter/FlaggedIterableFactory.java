/*
 * Supplies Traversal.Neighbors by casting each node to Node and returning NodeLinks.links for it,
 * using the flag fixed at construction.
 */
package app.iter;

import app.nodes.Node;
import app.walk.Traversal;

class FlaggedIterableFactory implements Traversal.Neighbors {
    private final boolean flag;

    public FlaggedIterableFactory(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Iterable toIterable(Object node) {
        return NodeLinks.links(flag, (Node) node);
    }
}
