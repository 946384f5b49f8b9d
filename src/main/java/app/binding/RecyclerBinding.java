package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.MiniRentaGalleVan;

/**
 * Base type for a layout with one RecyclerView. It keeps a MiniRentaGalleVan value as its adapter
 * variable.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   protected MiniRentaGalleVan adapter;

   protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }
}
