package cz.garrimex.loterie.manualcontrol.flow.redirection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlin.reflect.KClass

/**
 * A redirection sheet: it shows its binding (inflated by the binding class's own inflate) while it sends the ticket
 * flow on to its step's screen; a sheet closed by the player cancels the redirect.
 */
abstract class BaseBottomSheetFragment<B : ViewBinding>(private val bindingClass: KClass<B>) : BottomSheetDialogFragment() {

    protected abstract val ticketFlow: TicketFlow

    /** The player skips the redirect's offer and goes on with the flow. */
    protected abstract fun onSkipRedirect(ticketFlow: TicketFlow)

    protected abstract fun onCancelRedirect(ticketFlow: TicketFlow)

    protected abstract fun navigateToTicketFlow(ticketFlow: TicketFlow)

    /** The redirect's offer is done and the flow ends here. */
    protected abstract fun onFinishRedirect(ticketFlow: TicketFlow)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return (inflate.invoke(null, inflater, container, false) as ViewBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once per sheet: a sheet restored with its state has already sent the flow on.
        if (savedInstanceState == null) {
            navigateToTicketFlow(ticketFlow)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelRedirect(ticketFlow)
    }
}
