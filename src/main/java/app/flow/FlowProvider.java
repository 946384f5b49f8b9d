/*
 * Implementers hand out a Board through the single getter getFlow.
 */
package app.flow;

import app.board.Board;

public interface FlowProvider {
    Board getFlow();
}
