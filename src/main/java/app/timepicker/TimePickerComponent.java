/*
 * Injection entry point that fills the dependencies of a TimePickerDialogFragment.
 */
package app.timepicker;

import cz.garrimex.loterie.settings.timepicker.TimePickerDialogFragment;

public interface TimePickerComponent {
    void inject(TimePickerDialogFragment timePickerDialogFragment);
}
