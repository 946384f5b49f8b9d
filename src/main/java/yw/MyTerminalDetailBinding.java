/*
 * Binds the terminal bet detail layout by hand: the constructor looks up every view once by its id
 * and keeps it in a final field, and the view model only wires the click handlers of the two
 * buttons. setVariable is the generic entry point and passes the viewModel id on to setViewModel.
 * The text, image and list views are not touched here and are left to callers through the public
 * fields.
 */
package yw;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailViewModel;
import databinding.ManualEntryBinding;

/**
 * fragment_my_terminal_detail: my terminal bet's lottery (lotteryTagLabel), code (barcode) and rows (list), filled by
 * the fragment; its loyalty card and close buttons go to the variable viewModel.
 */
public class MyTerminalDetailBinding extends ManualEntryBinding {
    /**
     * Nullable because findViewById returns null when the layout has no view with that id; the
     * buttons are marked non-null, and setViewModel calls them without a null check, so the layout
     * must contain them.
     */
    @Nullable
    public final TextView lotteryTagLabel;
    @NonNull
    public final ImageView barcode;
    @Nullable
    public final RecyclerView list;
    @NonNull
    public final Button loyaltyCardButton;
    @NonNull
    public final Button closeButton;

    public MyTerminalDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        lotteryTagLabel = root.findViewById(terminalbet.R.id.terminalLotteryLabel);
        barcode = root.findViewById(terminalbet.R.id.terminalCodeImage);
        list = root.findViewById(terminalbet.R.id.terminalTicketList);
        loyaltyCardButton = root.findViewById(terminalbet.R.id.terminalLoyaltyButton);
        closeButton = root.findViewById(terminalbet.R.id.terminalCodeButton);
        setRootTag(root);
    }

    /**
     * A null view model clears both listeners. Each lambda captures the view model it was given,
     * so a later call replaces both handlers at once.
     */
    public void setViewModel(@Nullable MyTerminalDetailViewModel viewModel) {
        loyaltyCardButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onLoyaltyCardClicked());
        closeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and changes nothing; a value of another type for
        // this id fails the cast.
        if (variableId != app.res2.BR.viewModel) return false;
        setViewModel((MyTerminalDetailViewModel) variable);
        return true;
    }
}
