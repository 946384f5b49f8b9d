/*
 * Abstract binding base holding a left and a right LinearLayout, both fixed in the constructor
 * after the three base arguments go to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBinding extends ViewDataBinding
{
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    
    protected LinearPairBinding(final Object o, final View view, final int n, final LinearLayout leftLayout, final LinearLayout rightLayout) {
        super(o, view, n);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
