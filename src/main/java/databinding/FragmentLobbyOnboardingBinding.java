/*
 * Wires the tutorial's close and finish buttons to a LobbyOnboardingViewModel and exposes the
 * pager and tabs for the fragment to set up. All the work happens at once in setVariable; the
 * binding observes nothing, so invalidateAll and executeBindings do nothing and no binding is ever
 * pending.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res2.BR;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.lotteries.lobby.onboarding.LobbyOnboardingViewModel;

/**
 * fragment_lobby_onboarding, the fast lotteries tutorial: its pager, the tabs that mark its pages, and the close and
 * finish buttons, which tell the view model.
 */
public class FragmentLobbyOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button finishButton;

    public FragmentLobbyOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: no LiveData or observable is registered anywhere in this binding.
        super(bindingComponent, root, 0);
        this.pager = root.findViewById(R.id.pager);
        this.tabs = root.findViewById(R.id.tabs);
        this.closeButton = root.findViewById(R.id.lobbyOnboardingClose);
        this.finishButton = root.findViewById(R.id.lobbyOnboardingFinish);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // listeners as they were.
        if (BR.viewModel != variableId) return false;
        LobbyOnboardingViewModel viewModel = (LobbyOnboardingViewModel) variable;
        // A null view model removes both click listeners; a new one replaces them, each lambda
        // holding the model passed in.
        closeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
        finishButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onFinishClicked());
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
