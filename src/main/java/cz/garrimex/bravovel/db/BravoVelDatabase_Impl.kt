package cz.garrimex.bravovel.db

import A2.r_2
import C2.b_2
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

@Suppress("CanBeVal", "LocalVariableName", "FunctionName", "RemoveRedundantQualifierName", "SpellCheckingInspection", "UNCHECKED_CAST", "DEPRECATION")
public class BravoVelDatabase_Impl : BravoVelDatabase() {
  /**
   * Built once, on the first consentDao call, then reused.
   */
  private val `daoLazy`: Lazy<ConsentDao> = lazy {
    ConsentDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1; the identity hash must equal the one inserted into room_master_table below, else
    // opening the database fails.
    val _openDelegate = object : RoomOpenDelegate(1, "73f695501e37b89005775f331d3ae57d", "01303c8fac3bcf0464147227700fcdd7") {
      public override fun a(connection: b_2) {
        // purpose is the primary key, so each purpose holds at most one row; only statusChangedAt
        // may be null.
        C2.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `consents` (`purpose` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` TEXT, PRIMARY KEY(`purpose`))")
        C2.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one hash row.
        C2.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73f695501e37b89005775f331d3ae57d')")
      }

      public override fun b(connection: b_2) {
        // Only consents is dropped; room_master_table stays.
        C2.a_2.a(connection, "DROP TABLE IF EXISTS `consents`")
      }

      public override fun f(connection: b_2) {
      }

      public override fun g(connection: b_2) {
        internalInitInvalidationTracker(connection)
      }

      public override fun i(connection: b_2) {
        A2.b_2.a(connection)
      }

      public override fun h(connection: b_2) {
      }

      public override fun j(connection: b_2): ValidationResult {
        val _columnsConsents: MutableMap<String, r_2.a_2> = mutableMapOf()
        // Must match the CREATE TABLE above in type, nullability and primary-key position, or the
        // check below fails.
        _columnsConsents.put("purpose", r_2.a_2("purpose", "TEXT", true, 1, null, 1))
        _columnsConsents.put("status", r_2.a_2("status", "TEXT", true, 0, null, 1))
        _columnsConsents.put("statusChangedAt", r_2.a_2("statusChangedAt", "TEXT", false, 0, null, 1))
        val _foreignKeysConsents: MutableSet<Nothing> = mutableSetOf()
        val _indicesConsents: MutableSet<Nothing> = mutableSetOf()
        val _infoConsents: r_2 = r_2("consents", _columnsConsents, _foreignKeysConsents, _indicesConsents)
        val _existingConsents: r_2 = r_2.e.a(connection, "consents")
        // Any mismatch with the live table fails validation, with both layouts in the message.
        if (!_infoConsents.equals(_existingConsents)) {
          return ValidationResult(false, """
              |consents(cz.garrimex.bravovel.model.entity.ConsentEntity).
              | Expected:
              |""".trimMargin() + _infoConsents + """
              |
              | Found:
              |""".trimMargin() + _existingConsents)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "consents")
  }

  public override fun clearAllTables() {
    // No foreign keys are declared, hence false.
    super.performClear(false, "consents")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ConsentDao::class, ConsentDaoImpl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun consentDao(): ConsentDao = daoLazy.value
}
