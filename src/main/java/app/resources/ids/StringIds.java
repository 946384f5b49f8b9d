/*
 * Collects string resource ids as public static int fields, none of them final, so any code can
 * reassign them. Most are fixed numbers that run consecutively within their group. The last six
 * take their values from the app's generated R.string class when this class is initialised.
 */
package app.resources.ids;

/**
 * String resource ids of this module.
 */
public abstract class StringIds {

   public static int title = 2132018301;
   public static int subtitle = 2132018302;
   public static int emptyTitle = 2132018303;
   public static int emptyMessage = 2132018304;
   public static int errorTitle = 2132018305;
   public static int errorMessage = 2132018306;
   public static int retry = 2132018307;
   public static int loading = 2132018308;
   public static int filter = 2132018309;
   public static int sort = 2132018310;

   /**
    * This is a separate group whose ids do not continue the sequence above.
    */
   public static int tabActive = 2132018505;
   public static int tabFinished = 2132018506;

   /**
    * The my-tickets tabs' names (labels.getBetTypeName).
    */
   public static int game_name_bet = cz.garrimex.loterie.R.string.my_tickets_tab_bets;
   public static int game_name_favourite = cz.garrimex.loterie.R.string.my_tickets_tab_favourites;
   public static int game_name_syndicate = cz.garrimex.loterie.R.string.my_tickets_tab_syndicates;
   public static int game_name_subscription = cz.garrimex.loterie.R.string.my_tickets_tab_subscriptions;

   /**
    * The retail transition's club banner (app.support.notifyFallback): the club's address, and the one tried next.
    */
   public static int emailSubject = cz.garrimex.loterie.R.string.retail_club_email;
   /**
    * Like emailSubject, its value is read from R.string rather than written as a fixed number.
    */
   public static int emailSubjectFallback = cz.garrimex.loterie.R.string.retail_club_email_fallback;
}
