package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.MainViewModel;

/**
 * The bonus popup of the main screen, included in its layout. It shows the bonus message that the
 * main screen hands it.
 */
public abstract class BonusPopupBinding extends ViewDataBinding {

    @NonNull
    public final TextView textBonusMessage;

    protected String bonusMessage;

    protected MainViewModel viewModel;

    protected BonusPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textBonusMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBonusMessage = textBonusMessage;
    }

    public abstract void setBonusMessage(@Nullable String bonusMessage);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
