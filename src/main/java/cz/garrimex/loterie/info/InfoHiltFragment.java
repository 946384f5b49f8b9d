package cz.garrimex.loterie.info;

import Cn.g_2;

import En.c_2;
import En.d_2;
import En.e_2;

import app.compose.fragment.BaseComposeFragment;

import app.info.InfoComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for InfoFragment. Unlike the other bases, it has no constructor arguments and extends
 * BaseComposeFragment.
 */
abstract class InfoHiltFragment extends BaseComposeFragment implements c_2 {
   private ContextWrapper baseContext;

   private boolean disableGetContextFix;

   private volatile g_2 componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   /**
    * Runs at most once, while baseContext is null. Callers invoke it after super.onAttach so the
    * host context exists. The flag is captured at the same time and never re-read.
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

   @Override
   public Context getContext() {
      // The flag is only set in initContext. Before the first attach, a null host context always
      // yields null. Afterwards, with the flag set, the cached context survives detach.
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

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The host inflater itself stays unchanged. Only the clone uses the derived context.
      return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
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

   protected void inject() {
      // Flipped before injecting, so injection is attempted only once even if it throws.
      if (!injected) {
         injected = true;
         ((InfoComponent) a()).inject(((InfoFragment) e_2.a(this)));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      // Passes on the first attach or when the cached context leads to this same activity
      // instance. Otherwise it fails with the message below.
      d_2.d(
          wrappedContext == null || g_2.e(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
