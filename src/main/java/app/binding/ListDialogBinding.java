package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lottery.melvedor.MelveDorDefaultItem;

/**
 * Base of the default quick-bet row's binding (ItemSummaryBinding): its price button, container, icon, info list
 * and header, and the row item. MelveDorAdapter's row holder reads the container and the info list (tile).
 */
public abstract class ListDialogBinding extends ViewDataBinding {

    public final Button priceButton;

    public final ConstraintLayout container;

    public final AppCompatImageView startIcon;

    public final RecyclerView tile;

    public final TextView headerText;

    protected MelveDorDefaultItem summary;

    protected ListDialogBinding(Object bindingComponent, View root, int localFieldCount, Button priceButton,
                                ConstraintLayout container, AppCompatImageView startIcon, RecyclerView tile,
                                TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.priceButton = priceButton;
        this.container = container;
        this.startIcon = startIcon;
        this.tile = tile;
        this.headerText = headerText;
    }
}
