package amlresult

import app.errors2.ProductProvider
import app.screen.ScreenData
import cz.garrimex.loterie.userdb.model.AmlPopUpEntity

/** The AML dialog's screen for tracking, named after the popup's step. */
class AmlScreenDataProvider(private val popUp: AmlPopUpEntity) : ProductProvider {
    override val product: ScreenData
        get() = ScreenData(type = null, screenName = "aml.${popUp.popUpStep.name.lowercase()}")
}
