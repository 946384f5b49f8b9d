/*
 * Supplies the list of StepItem for one lottery, implemented by the field classes in this package.
 */
package app.drawinfo.steps;

import java.util.List;

import items.StepItem;

public interface NumberGenerator {

    List<StepItem> generateNumbers();

}
