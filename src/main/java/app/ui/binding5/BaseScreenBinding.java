/*
 * Abstract data-binding base for a screen with a progress bar, a ComposeView and a WebView. It
 * keeps those views as final public fields and holds two bound variables, an ErrorPresentation
 * handler and a RychleKackyViewModel model, for a subclass to fill. Only setHandler is declared
 * here; setting the model is left to the subclass.
 */
package app.ui.binding5;

import app.state.ErrorPresentation;
import app.quickgame.web.RychleKackyViewModel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {
    protected ErrorPresentation handler;
    protected RychleKackyViewModel model;

    public final ProgressBar progressBar;
    public final ComposeView composeView;
    public final WebView webView;

    protected BaseScreenBinding(Object bindingComponent, View root,
                                int localFieldCount, ProgressBar progressBar, ComposeView composeView, WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.composeView = composeView;
        this.webView = webView;
    }

    public abstract void setHandler(@Nullable ErrorPresentation vmErrorPresentation);

}
