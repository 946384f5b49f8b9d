package app.homepage;

public abstract class IconIds {
    /**
     * This is a non-final static holding a raw number instead of an R reference.
     */
    public static int infoIcon = 2131427341;

    // The password rule rows' icons (PasswordRuleAdapter): a rule met, a rule not met yet.
    public static int ruleSatisfied = cz.garrimex.loterie.R.drawable.ic_check_16dp;
    public static int ruleUnsatisfied = cz.garrimex.loterie.R.drawable.ic_alert_16dp;
}
