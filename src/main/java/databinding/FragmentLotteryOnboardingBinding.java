/*
 * Wires the onboarding's close button to a LotteryOnboardingViewModel and exposes the pager and
 * tabs for the fragment to fill. The listener is set directly in setVariable, and with nothing
 * observed there is never a pending binding, so invalidateAll and executeBindings stay empty.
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
import cz.garrimex.loterie.lotteries.onboarding.LotteryOnboardingViewModel;

/**
 * fragment_lottery_onboarding, the lottery onboarding: its pager, the tabs that mark its pages, and the close button,
 * which tells the view model.
 */
public class FragmentLotteryOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Button closeButton;

    public FragmentLotteryOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, in line with the empty executeBindings.
        super(bindingComponent, root, 0);
        this.pager = root.findViewById(R.id.pager);
        this.tabs = root.findViewById(R.id.tabs);
        this.closeButton = root.findViewById(R.id.lotteryOnboardingClose);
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
        // Any id other than viewModel returns false without touching the button.
        if (BR.viewModel != variableId) return false;
        LotteryOnboardingViewModel viewModel = (LotteryOnboardingViewModel) variable;
        // Null clears the listener; a non-null model is captured by the lambda, so setting a new
        // model replaces the old listener.
        closeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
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
