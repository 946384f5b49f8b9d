/*
 * Abstract binding base that exposes a day label TextView and a nullable KasickaHeaderItem view
 * model. Subclasses find the TextView in the inflated layout and pass it up; the other arguments
 * go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.KasickaHeaderItem;

public abstract class CalendarDayBase extends ViewDataBinding {
    @NonNull
    public final TextView dayText;
    /**
     * Stays null until a subclass setter assigns it, so any code that reads it must handle null.
     */
    @Nullable
    protected KasickaHeaderItem viewModel;

    protected CalendarDayBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull TextView dayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dayText = dayText;
    }
}
