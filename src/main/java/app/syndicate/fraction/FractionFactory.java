/*
 * Builds the fraction coin list. A known count becomes that many FULL coins, which are then passed
 * to ListMutations.padList with size 10 and an EMPTY filler coin. A null count gives ten NONE
 * coins instead.
 */
package app.syndicate.fraction;

import app.defaults.ListMutations;

import java.util.ArrayList;
import java.util.List;

public abstract class FractionFactory {

    public static final List<ObveNorCoin> createFractions(Integer num) {
        List list;
        if (num != null) {
            // A negative count makes this constructor throw IllegalArgumentException. For num = 3,
            // the loop adds three FULL coins.
            list = new ArrayList(num.intValue());
            int iIntValue = num.intValue();
            for (int i = 0; i < iIntValue; i++) {
                list.add(new ObveNorCoin(FractionState.FULL));
            }
        } else {
            list = null;
        }
        // If padList returns null, control falls through to the ten NONE placeholders, just as it
        // does for a null count.
        if (list != null) {
            List padded = ListMutations.padList(list, 10, new ObveNorCoin(FractionState.EMPTY));
            if (padded != null) {
                return padded;
            }
        }
        // Unknown count: ten placeholder entries
        List arrayList = new ArrayList(10);
        for (int i2 = 0; i2 < 10; i2++) {
            arrayList.add(new ObveNorCoin(FractionState.NONE));
        }
        return arrayList;
    }
}
