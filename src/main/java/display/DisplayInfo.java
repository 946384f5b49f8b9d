/*
 * Contract for a displayable set of values: it formats numbers, supplies a title, a subtitle and
 * label resources, and gives the entries and a min-max range.
 */
package display;

import android.content.Context;

import java.util.List;

public interface DisplayInfo {
   String formatValue(int number, Context context);

   String getTitle(Context context);

   String getSubtitle(Context context);

   int getMinLabelRes();

   int getLabelRes();

   List getEntries();

   float getMinValue();

   float getMaxValue();
}
