/*
 * Style with no colour filter: getColorFilter returns null, and both ints come from StringIds
 * constants.
 */
package app.color;

import android.graphics.ColorFilter;

import app.res2.StringIds;

public final class DefaultStyle implements ColorStyle {

  @Override public int getPrimaryColor() {
    return StringIds.stringRef13;
  }

  @Override public ColorFilter getColorFilter() {
    return null;
  }

  @Override public int getSecondaryColor() {
    return StringIds.stringRef15;
  }
}
