/*
 * Contract for supplying a table-results fragment with its dependencies through a single inject
 * call.
 */
package app.results;

import cz.garrimex.loterie.drawinfo.results.table.TableResultsFragment;

public interface TableResultsInjector {
   void inject(TableResultsFragment fragment);
}
