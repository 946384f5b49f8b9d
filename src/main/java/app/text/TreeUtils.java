/*
 * Walks the source node's chain through e() and hands each node to the destination's b(). The next
 * link is saved before each call to b, so the walk continues from that saved reference whatever b
 * does to the child.
 */
package app.text;

import Ks.u_2;

public abstract class TreeUtils {

    public static void moveChildren(u_2 destinationNode, u_2 sourceNode) {
        u_2 child = sourceNode.e();
        while (child != null) {
            u_2 next = child.e();
            destinationNode.b(child);
            child = next;
        }
    }
}
