/*
 * Drawable ids of the tutorial's step pictures, held in non-final static ints so Java reads them
 * at run time instead of inlining them as constants.
 */
package tutorial;

/**
 * The pictures of the tutorial's steps (StepIconMapper).
 */
public abstract class TutorialStepIcons {
    public static int ticketCheck = cz.garrimex.loterie.R.drawable.ic_tutorial_ticket_check;
    public static int selbeLor = cz.garrimex.loterie.R.drawable.ic_tutorial_online_bet;
    public static int obveNor = cz.garrimex.loterie.R.drawable.ic_tutorial_golden_wheel;
    public static int evtaVio = cz.garrimex.loterie.R.drawable.ic_tutorial_my_bets;
    public static int notifications = cz.garrimex.loterie.R.drawable.ic_tutorial_notifications;
}
