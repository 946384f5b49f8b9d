package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.webview.LoyaltyWebViewViewModel;
import loyalty.R;
import ui.WebViewConfig;

/**
 * fragment_loyalty_web_view: the loyalty page's web view and its loader, bound to the view model (variable viewModel):
 * the loader shows while a page loads; its picture is the loader configuration's (variable loaderConfig).
 */
public class LoyaltyWebViewBinding extends LoyaltyBinding {
    @NonNull public final WebView webView;
    @NonNull public final ImageView imageViewLoader;

    public LoyaltyWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        webView = root.findViewById(R.id.webView);
        imageViewLoader = root.findViewById(R.id.imageViewLoader);
        root.setTag(null);
        setRootTag(root);
    }

    public void setLoaderConfig(@Nullable WebViewConfig loaderConfig) {
        imageViewLoader.setImageDrawable(loaderConfig == null ? null : loaderConfig.getLoader());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (!(variable instanceof LoyaltyWebViewViewModel)) return false;
        LoyaltyWebViewViewModel viewModel = (LoyaltyWebViewViewModel) variable;
        viewModel.isLoading().observe(getLifecycleOwner(),
                loading -> imageViewLoader.setVisibility(loading ? View.VISIBLE : View.GONE));
        return true;
    }
}
