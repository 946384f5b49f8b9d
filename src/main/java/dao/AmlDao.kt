package dao

import cz.garrimex.loterie.userdb.model.AmlPopUpEntity
import kotlinx.coroutines.flow.Flow

/** The stored AML popup (AmlDatabase's amldialogdata): a row by revision, replaced when the server's popup is stored again. */
abstract class AmlDao {
    abstract suspend fun insert(popUp: AmlPopUpEntity)

    abstract suspend fun popUp(): AmlPopUpEntity?

    /** The stored popup; emits again on each change. */
    abstract fun observePopUp(): Flow<AmlPopUpEntity?>

    abstract suspend fun updateStep(step: AmlPopUpEntity.AmlPopUpStep)
}
