package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

/**
 * fragment_terminal_bet_code: the terminal code (image) and, under it, the stub of the bet's details
 * (terminal_bet_code_details, bound on inflation). The fragment fills both; the view model is not a variable here.
 */
public class FragmentTerminalBetCodeBinding extends ManualEntryBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ViewStubProxy detailsStub;

    public FragmentTerminalBetCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        image = root.findViewById(terminalbet.R.id.terminalCodeImage);
        detailsStub = new ViewStubProxy((ViewStub) root.findViewById(terminalbet.R.id.terminalDetailsStub));
        detailsStub.setContainingBinding(this);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return variableId == app.res2.BR.viewModel;
    }
}
