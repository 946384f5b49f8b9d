/*
 * Hands a screen tracker to a table-results fragment by writing it directly into the fragment's
 * tracker field.
 */
package app.results;

import app.tracking4.ScreenTracker;

import cz.garrimex.loterie.drawinfo.results.table.TableResultsFragment;

public abstract class ResultsTableBinder {

   public static void bindModel(TableResultsFragment fragment, ScreenTracker screenTracker){
      fragment.tracker = screenTracker;
   }

}
