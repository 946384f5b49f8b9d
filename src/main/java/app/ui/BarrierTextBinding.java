/*
 * Abstract holder for a barrier and three texts plus the BoardR6SubGameItem a subclass binds. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then
 * stores the four views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.board.items.BoardR6SubGameItem;

public abstract class BarrierTextBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Null until a subclass's setItem stores an item.
     */
    protected BoardR6SubGameItem cardModel;

    protected BarrierTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
