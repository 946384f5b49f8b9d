/*
 * Supplies a primary and a secondary int value plus a ColorFilter for one visual style.
 */
package app.color;

import android.graphics.ColorFilter;

public interface ColorStyle {

  int getPrimaryColor();

  ColorFilter getColorFilter();

  int getSecondaryColor();
}
