package shared;

/**
 * Plural resources of the remaining-time units that RemainingTimeFormatter reads.
 */
public abstract class RemainingTimeStrings {
    public static int secondRes = cz.garrimex.loterie.R.plurals.remaining_time_seconds;
    public static int minuteRes = cz.garrimex.loterie.R.plurals.remaining_time_minutes;
    public static int hourRes = cz.garrimex.loterie.R.plurals.remaining_time_hours;
    public static int dayRes = cz.garrimex.loterie.R.plurals.remaining_time_days;
}
