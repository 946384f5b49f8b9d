/*
 * An abstract binding base that holds the row's title view, set once by the constructor, and a
 * nullable row field. This class declares no setter, so subclasses both fill and read that field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawnNumbersWithTitleItem;

/**
 * Base of the drawn-numbers-with-title row (item_drawn_numbers_with_title): its title text, and the row it shows.
 */
public abstract class ItemLotteryResultBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * This stays null until a subclass assigns it, and the base class never reads it.
     */
    @Nullable
    protected DrawnNumbersWithTitleItem viewModel;

    protected ItemLotteryResultBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
