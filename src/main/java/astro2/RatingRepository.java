package astro2;

import cz.garrimex.loterie.selbelor.stastnedatum.skins.ZodiacFragment;

/**
 * The fragment component's injector of the date game's Zodiac skin (HiltZodiacFragment's inject).
 */
public interface RatingRepository {

	void onZodiacFragmentShown(ZodiacFragment zodiacFragment);
}
