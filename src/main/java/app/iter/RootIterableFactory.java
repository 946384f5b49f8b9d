/*
 * Supplies Traversal.Neighbors for roots: each argument is cast to RootNode and passed to
 * NodeLinks.rootLinks. INSTANCE is one shared copy; the class has no fields.
 */
package app.iter;

import app.nodes.RootNode;
import app.walk.Traversal;

class RootIterableFactory implements Traversal.Neighbors {
    public static final RootIterableFactory INSTANCE = new RootIterableFactory();

    public RootIterableFactory() {}

    @Override
    public Iterable toIterable(Object node) {
        return NodeLinks.rootLinks((RootNode) node);
    }
}
