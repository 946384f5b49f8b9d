package mytickets;

import cz.garrimex.loterie.mytickets.container.MyTicketsContainerFragment;

/**
 * The entry point through which Hilt_MyTicketsContainerFragment fills MyTicketsContainerFragment's injected
 * fields (the tab fragment factory and the tracker).
 */
public interface NavIds {
  void injectMyTicketsContainerFragment(MyTicketsContainerFragment fragment);
}
