/*
 * Adds ball views for up to twelve Keno numbers, read reflectively from getters c1..c12: c1–c6 go
 * into container1 and c7–c12 into container2. The two overloads do this identically for two
 * distinct Keno model types. Values of zero or less are skipped.
 */
package cz.garrimex.loterie.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.model.keno.check.Keno;

public class ResultHelper {

    public static void showKenoNumbers(Context c, LinearLayout container1, LinearLayout container2, Keno keno) {
        for (int i = 0; i < 12; i++) {
            try {
                // The cast unboxes the getter's result, so a missing getter, a non-Integer value
                // or null throws. That exception is caught below, and the loop continues with the
                // next number.
                int number = (int) PropertyUtils.getProperty(keno, Keno.class, "c" + (i + 1));
                if (number > 0) {
                    if (i < 6)
                        container1.addView(Utils.getBallView(number, R.color.ball_text_regular, c));
                    else
                        container2.addView(Utils.getBallView(number, R.color.ball_text_regular, c));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }

    public static void showKenoNumbers(Context c, LinearLayout container1, LinearLayout container2, cz.garrimex.loterie.model.keno.result.Keno keno) {
        for (int i = 0; i < 12; i++) {
            try {
                int number = (int) PropertyUtils.getProperty(keno, cz.garrimex.loterie.model.keno.result.Keno.class, "c" + (i + 1));
                if (number > 0) {
                    if (i < 6)
                        container1.addView(Utils.getBallView(number, R.color.ball_text_regular, c));
                    else
                        container2.addView(Utils.getBallView(number, R.color.ball_text_regular, c));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }
}
