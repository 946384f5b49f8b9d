package app.model.title;

import java.util.List;

public interface BetInputProvider {
    /**
     * Raw List, so the element type is not checked at compile time.
     */
    List getBetItems();

    InputType getInputType();
}
