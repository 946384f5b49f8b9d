package app.resources.ids;

import androidx.fragment.app.q_2;

import product.MyTicketTab;

/**
 * Creates the fragment for the given tab.
 */
public interface FragmentFactory {

   /**
    * Builds the q_2 used for the given tab.
    */
   q_2 create(MyTicketTab tab);
}
