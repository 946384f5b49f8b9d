package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.GalleVan;

/**
 * Base type for a layout with one RecyclerView. It keeps a GalleVan value as its adapter
 * variable.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   protected GalleVan adapter;

   protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }
}
