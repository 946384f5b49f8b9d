/*
 * Abstract data-binding base for a layout with a tab bar of two tabs, a list and a frame
 * container; the constructor keeps the found views as public final fields, and a subclass fills
 * the protected viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.MiniRentaMelveDorViewModel;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final RecyclerView list;

    public final TabItem firstTab;

    public final TabItem secondTab;

    public final TabLayout tabLayout;

    /**
     * Holds the bound view model; subclasses set it and read it when bindings run.
     */
    protected MiniRentaMelveDorViewModel viewModel;

    protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, RecyclerView list, TabItem firstTab, TabItem secondTab,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.list = list;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
    }

}
