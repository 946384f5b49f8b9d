package cz.garrimex.loterie.info.report

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.loterie.R

class ReportFragmentDirections private constructor() {
    /** The report goes to support (the contact-support e-mail), with the reason it is sent for. */
    private data class ActionToSendReport(val reason: Reason) : NavDirections {
        override val actionId: Int = R.id.actionToSendReport
        override val arguments: Bundle get() = Bundle().apply { putSerializable("reason", reason) }
    }

    companion object {
        fun actionToSendReport(reason: Reason): NavDirections = ActionToSendReport(reason)
    }
}
