package generatorresources;

/**
 * The generators' navigation ids: a generated ticket goes on to the betting flow's redirection (the main graph's
 * action to it), which stores the ticket and opens the step its flow names.
 */
public abstract class NavigationIds {
    public static int actionToFenroTra = cz.garrimex.loterie.R.id.actionToOnlineBoard;
}
