package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.input.HeatLabelStyle;

/**
 * Hot or cold numbers row of the statistics list (item_statistics_heat_numbers): the label that
 * the HeatLabelStyle model styles, and the list StatisticsAdapter fills with the numbers.
 */
public abstract class HeatNumbersBinding extends ViewDataBinding {

    @NonNull
    public final TextView heatLabel;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected HeatLabelStyle mModel;

    protected HeatNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView heatLabel, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heatLabel = heatLabel;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable HeatLabelStyle model);

    @Nullable
    public HeatLabelStyle getModel() {
        return mModel;
    }
}
