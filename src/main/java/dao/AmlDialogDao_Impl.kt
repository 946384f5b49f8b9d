/*
 * Reads and writes the AML popup rows of amldialogdata through Room's connection API. insert
 * writes all 32 columns by position, popUp and observePopUp share one query for the row with the
 * highest id and map it back through read, and updateStep rewrites only the step column. The order
 * of insert's list, the table's column order and the indices in read must all agree, because
 * neither the insert nor the select names its columns.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cz.garrimex.loterie.userdb.model.AmlPopUpEntity
import kotlinx.coroutines.flow.Flow

/** AmlDao over AmlDatabase's amldialogdata table, in the form of Room's generated DAOs. */
class AmlDialogDao_Impl(private val __db: RoomDatabase) : AmlDao() {

    /**
     * Runs as a write inside a transaction; INSERT OR REPLACE swaps out any row that clashes on a
     * key instead of failing.
     */
    override suspend fun insert(popUp: AmlPopUpEntity) = performSuspending(__db, false, true) { _connection ->
        val columns = with(popUp) {
            listOf(bannerImage, bannerLink, firstStepBonus, firstStepBonusText, firstStepButtonLink, firstStepButtonText,
                firstStepMoreInfoLink, firstStepMoreInfoLinkCDD, firstStepMoreInfoLinkAML, firstStepMoreInfoText, firstStepText,
                firstStepTextUnder, firstStepTitle, isAfterDeadline, incentive, notificationText, notificationTextCDD,
                notificationTextAML, secondStepButtonLink, secondStepButtonText, secondStepText, secondStepTitle,
                showNotification, showPopup, thirdStepBonusText, thirdStepButtonLink, thirdStepButtonText, thirdStepLinkText,
                thirdStepText, thirdStepTitle, popUpStep.name, revision)
        }
        // There is one placeholder per value, so the 32 values give 32 question marks. Bind
        // positions are 1-based, hence index + 1. Strings bind as text, booleans as 1 or 0, and
        // the one remaining value, revision, as a long.
        _connection.prepare("INSERT OR REPLACE INTO `amldialogdata` VALUES (${columns.joinToString(",") { "?" }})").use { _stmt ->
            columns.forEachIndexed { index, value ->
                when (value) {
                    is String -> _stmt.bindText(index + 1, value)
                    is Boolean -> _stmt.bindLong(index + 1, if (value) 1L else 0L)
                    else -> _stmt.bindLong(index + 1, value as Long)
                }
            }
            _stmt.step()
        }
        Unit
    }

    override suspend fun popUp(): AmlPopUpEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare(SELECT).use { _stmt -> if (_stmt.step()) read(_stmt) else null }
    }

    override fun observePopUp(): Flow<AmlPopUpEntity?> = createFlow(__db, false, arrayOf("amldialogdata")) { _connection ->
        _connection.prepare(SELECT).use { _stmt -> if (_stmt.step()) read(_stmt) else null }
    }

    /**
     * There is no WHERE clause, so this sets the step on every row of the table. The enum's name
     * is stored so that read's valueOf can turn it back.
     */
    override suspend fun updateStep(step: AmlPopUpEntity.AmlPopUpStep) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("UPDATE `amldialogdata` SET `popUpStep` = ?").use { _stmt ->
            _stmt.bindText(1, step.name)
            _stmt.step()
        }
        Unit
    }

    /**
     * Indices 13, 14, 22 and 23 are the flags, and any nonzero value reads as true. Revision at
     * index 31 is not a constructor argument, so it is set afterwards.
     */
    private fun read(_stmt: SQLiteStatement): AmlPopUpEntity {
        fun text(index: Int) = _stmt.getText(index)
        fun flag(index: Int) = _stmt.getLong(index) != 0L
        return AmlPopUpEntity(text(0), text(1), text(2), text(3), text(4), text(5), text(6), text(7), text(8), text(9),
            text(10), text(11), text(12), flag(13), flag(14), text(15), text(16), text(17), text(18), text(19), text(20),
            text(21), flag(22), flag(23), text(24), text(25), text(26), text(27), text(28), text(29),
            AmlPopUpEntity.AmlPopUpStep.valueOf(text(30))).also { it.revision = _stmt.getLong(31) }
    }

    companion object {
        private const val SELECT = "SELECT * FROM `amldialogdata` ORDER BY `id` DESC LIMIT 1"

        /** No converter is handed in from outside. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
