package astro2;

import cz.garrimex.loterie.selbelor.stastnedatum.skins.AstroFragment;

/**
 * The fragment component's injector of the date game's Astro skin (HiltAstroFragment's inject).
 */
public interface AstroFragmentListener {

	void onAstroFragmentShown(AstroFragment astroFragment);
}
