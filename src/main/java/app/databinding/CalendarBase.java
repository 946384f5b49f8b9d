/*
 * Abstract binding base for a layout that holds a calendar widget. A concrete subclass passes the
 * CalendarView it found in the layout to this constructor and sets the nullable
 * DrawDateInputViewModel field itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.drawdate.DrawDateInputViewModel;

import com.kizitonwose.calendar.view.CalendarView;

public abstract class CalendarBase extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @Nullable
    protected DrawDateInputViewModel viewModel;

    protected CalendarBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull CalendarView calendarView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once here from the subclass's view lookup, so the field can be final. The
        // NonNull annotation depends on the subclass passing a real view.
        this.calendarView = calendarView;
    }
}
