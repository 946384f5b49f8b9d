package app.ui.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.registration2.RegistrationRedirectionViewModel;

/**
 * Abstract binding of dialog_registration_redirection (FrameLayoutBinding binds it): the layout has
 * no mapped view but its root; the one variable is the redirection view model.
 */
public abstract class NotificationConfigProvider extends ViewDataBinding {
    @Bindable
    protected RegistrationRedirectionViewModel viewModel;

    protected NotificationConfigProvider(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
