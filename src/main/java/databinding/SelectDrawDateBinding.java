package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kizitonwose.calendar.view.CalendarView;

/**
 * select_draw_date: the calendar in which the first draw of a ticket entered by hand is picked. The fragment sets up
 * the calendar (calendarSelectDrawDate) itself, so the binding holds the view and no variable.
 */
public class SelectDrawDateBinding extends ManualEntryBinding {
    @NonNull
    public final CalendarView calendarSelectDrawDate;

    public SelectDrawDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SelectDrawDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        calendarSelectDrawDate = (CalendarView) bindings[1];
        setRootTag(root);
    }
}
