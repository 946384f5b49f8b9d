/*
 * An abstract binding base that holds the row's button, assigned once in the constructor, and a
 * nullable row field. With no setter declared here, subclasses assign and read that field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawOlderResultsItem;

/**
 * Base of the older-results button row (item_draw_older_results): the button, and the row it shows.
 */
public abstract class LotteryTagButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    /**
     * This stays null until a subclass sets it, and nothing in the base reads it.
     */
    @Nullable
    protected DrawOlderResultsItem model;

    protected LotteryTagButtonBindingBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
