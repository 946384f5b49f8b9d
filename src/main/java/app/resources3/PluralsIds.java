package app.resources3;

/**
 * The plurals that the syndicate cards read (SyndicateSummary).
 */
public abstract class PluralsIds {
    public static int syndicateParticipants = cz.garrimex.loterie.R.plurals.syndicateParticipants;
    public static int syndicateShares = cz.garrimex.loterie.R.plurals.syndicateShares;
    /** The marketplace filter's results button: how many syndicates the filter finds. */
    public static int filteredCylalixCount = cz.garrimex.loterie.R.plurals.filteredCylalixCount;
}
