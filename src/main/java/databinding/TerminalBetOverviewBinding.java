/*
 * Binds the terminal bet overview by finding the toolbar, the ticket list and the code button by
 * id in the terminalbet resources. setToolbar copies only the config's title, and setViewModel
 * wires the code button. setVariable reaches only setViewModel, so the toolbar is filled by
 * calling setToolbar directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewViewModel;
import toolbar.ToolbarConfig;

/**
 * fragment_terminal_bet_overview: the terminal bet's overview. Its rows' list (ticketList) is filled by the fragment;
 * the toolbar shows the title of the variable toolbar; the code button opens the terminal code (variable viewModel).
 */
public class TerminalBetOverviewBinding extends ManualEntryBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView ticketList;
    @NonNull
    public final Button codeButton;

    public TerminalBetOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(terminalbet.R.id.terminalToolbar);
        ticketList = root.findViewById(terminalbet.R.id.terminalTicketList);
        codeButton = root.findViewById(terminalbet.R.id.terminalCodeButton);
        setRootTag(root);
    }

    public void setToolbar(@Nullable ToolbarConfig config) {
        // A null config clears the title instead of keeping the previous one.
        toolbar.setTitle(config == null ? null : config.getTitle());
    }

    public void setViewModel(@Nullable TerminalBetOverviewViewModel viewModel) {
        // A null view model removes the click listener, so the button stops responding.
        codeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCodeClicked());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id, including one for the toolbar, returns false.
        if (variableId != app.res2.BR.viewModel) return false;
        setViewModel((TerminalBetOverviewViewModel) variable);
        return true;
    }
}
