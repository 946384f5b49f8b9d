package app.model.title;

import lombok.Value;

@Value
public class BoardControlButtons {
    boolean hasMoreBoards;
    boolean isValid;
    boolean showCompleteRandomVisible;
    boolean hideDoneInProgress;
}
