/*
 * Wraps the view inflated from the manual_flow_redirection layout as a ViewBinding. The
 * constructor is private, so inflate is the only way to get one.
 */
package cz.garrimex.loterie.manualcontrol.flow.redirection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cz.garrimex.loterie.R

/** manual_flow_redirection: the redirection sheet's progress while the flow is sent on. */
class ManualFlowRedirectionBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call ManualFlowRedirectionBinding.inflate(...) directly.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ManualFlowRedirectionBinding(inflater.inflate(R.layout.manual_flow_redirection, parent, attachToParent))
    }
}
