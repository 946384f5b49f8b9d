/*
 * Style that desaturates drawn content through a ColorMatrix filter and supplies its own pair of
 * StringIds values.
 */
package app.color;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import app.res2.StringIds;

public final class GrayscaleStyle implements ColorStyle {

  @Override public int getPrimaryColor() {
    return StringIds.stringRef22;
  }

  @Override public ColorFilter getColorFilter() {
    ColorMatrix matrix = new ColorMatrix();

    // Saturation 0 maps every colour to its gray luminance; a new filter object is built on each
    // call.
    matrix.setSaturation(0f);
    return new ColorMatrixColorFilter(matrix);
  }

  @Override public int getSecondaryColor() {
    return StringIds.stringRefF;
  }
}
