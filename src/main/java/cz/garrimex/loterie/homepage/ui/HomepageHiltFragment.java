package cz.garrimex.loterie.homepage.ui;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.homepage.ui.HomepageComponent;

import kotlin.reflect.d_2;

/**
 * Base for HomepageFragment. Injection runs once, on the first onAttach call, through the
 * component returned by a().
 */
abstract class HomepageHiltFragment extends BindingFragment implements c_2 {
   private ContextWrapper baseContext;

   private boolean disableGetContextFix;

   private volatile g_2 componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   HomepageHiltFragment(int layoutResId, d_2 viewModelProperty) {
      super(layoutResId, viewModelProperty);
   }

   /**
    * Runs at most once, while baseContext is null. Callers invoke it after super.onAttach, so
    * super.getContext() is set by then. The flag is read at the same moment and never refreshed.
    */
   private void initContext() {
      if (baseContext == null) {
         baseContext = g_2.c(super.getContext(), this);
         disableGetContextFix = yn.a_2.a(super.getContext());
      }
   }

   @Override
   public final Object a() {
      return componentManager().a();
   }

   protected g_2 createComponentManager() {
      return new g_2(this);
   }

   // Created lazily; double-checked under componentLock.
   public final g_2 componentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   @Override
   public Context getContext() {
      // disableGetContextFix only becomes true inside initContext. Before the first attach, a
      // missing host context therefore always yields null. Once the flag is set, the cached
      // context is returned even after detach.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContext();
      return baseContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!injected) {
         // Set before injecting, so a repeated onAttach, or another call after a throwing inject,
         // never injects again.
         injected = true;
         ((HomepageComponent) a()).inject(((HomepageFragment) e_2.a(this)));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext leaves the host's inflater unchanged. Views inflated for this fragment get
      // the derived context instead.
      return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      // Passes on the first attach, when nothing is cached, or when the value derived from the
      // cached context is this same activity instance. Any other activity fails with the message
      // below.
      En.d_2.d(
          wrappedContext == null || g_2.e(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
