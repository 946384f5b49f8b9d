/*
 * Picks a width for drawing text. By default it uses the canvas width. For Spanned text, the width
 * of a Layout found from the text replaces it. If no Layout is found, the width of a View found
 * from the text is used instead, less its left and right padding.
 */
package app.text;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import ip.k_2;
import ip.l_2;

public abstract class TextWidthUtils {

    public static int getTextWidth(Canvas canvas, CharSequence text) {
        int width = canvas.getWidth();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = k_2.c(spanned);
            if (layout != null) {
                width = layout.getWidth();
            } else {
                View view = l_2.c(spanned);
                if (view != null) {
                    // Content width excludes both paddings; for example, a 300 px view with 16 px
                    // of padding on each side yields 268.
                    width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                }
            }
        }
        return width;
    }
}
