/*
 * Abstract base holding one TextView as a public final field and a protected SectionTitleItem for
 * a subclass to set; construction passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.board.items.SectionTitleItem;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView textView;
    protected SectionTitleItem item;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
