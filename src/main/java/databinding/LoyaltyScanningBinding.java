package databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.functions.Function1;
import loyalty.R;

/** fragment_loyalty_scanning: the scan's hint and its scan layout (the camera's preview and the flash button). */
public class LoyaltyScanningBinding extends LoyaltyBinding {
    /** The included scan layout. */
    public static final class ScanLayout {
        @NonNull public final ImageView barcodeView;
        @NonNull public final ImageButton imageButtonFlash;

        ScanLayout(View root) {
            barcodeView = root.findViewById(R.id.barcodeView);
            imageButtonFlash = root.findViewById(R.id.imageButtonFlash);
        }
    }

    @NonNull public final ScanLayout scanLayout;
    @NonNull private final TextView textScanHint;

    public LoyaltyScanningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        scanLayout = new ScanLayout(root);
        textScanHint = root.findViewById(R.id.textScanHint);
        root.setTag(null);
        setRootTag(root);
    }

    /** The hint under the preview, given by the provider for the view's context. */
    public void setHintProvider(@NonNull Function1<Context, String> hintProvider) {
        textScanHint.setText(hintProvider.invoke(getRoot().getContext()));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
