package app.bets3;

import app.bets.model.DrawSlot;
import app.draw.DrawSchedule;

public abstract class DrawTimeMapper {
    public static final DrawSchedule mapDrawTime(DrawSlot $this$drawTime) {
        // Null gives null here; a switch on a null enum would throw NullPointerException.
        if ($this$drawTime == null) {
            return null;
        }

        switch ($this$drawTime) {
            case NOON:
                return DrawSchedule.NOON;

            case EVENING:
                return DrawSchedule.EVENING;

            // Any other slot also maps to null.
            default:
                return null;
        }
    }
}
