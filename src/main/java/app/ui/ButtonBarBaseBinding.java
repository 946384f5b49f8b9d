package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.display.R6TitleDisplayItem;

/**
 * Base of the R6 title row (item_input_title_r6): a title, a subtitle and the help and statistics
 * buttons, with the row item that the subclass binds.
 */
public abstract class ButtonBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton helpButton;
    @NonNull
    public final ImageButton statisticsButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected R6TitleDisplayItem itemModel;

    protected ButtonBarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton helpButton
        , ImageButton statisticsButton
        , TextView subtitleText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.helpButton = helpButton;
        this.statisticsButton = statisticsButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
