/*
 * Implements the profile database over a SqlDriver, pairing the isdkp queries with a versioned
 * schema. A fresh database gets the full version-3 table from create. An older database is brought
 * up to date by migrate, which replays ALTER steps and runs caller callbacks at the versions they
 * name.
 */
package signin.db.sqldelight.signindbsqldelight

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.velberen.android.identity.signin.db.internal.profile.IsdkpQueries
import signin.db.sqldelight.ProfileDatabase

internal class ProfileDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), ProfileDatabase {
  /**
   * Queries run on the same driver that TransacterImpl uses for transactions.
   */
  public override val queries: IsdkpQueries = IsdkpQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 3

    // Creates every version-3 column, including ftux and ellc, so a freshly created database needs
    // no migration steps.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE isdkp(
          |  uuid TEXT NOT NULL UNIQUE PRIMARY KEY,
          |  pih TEXT,
          |  lpih TEXT,
          |  mu TEXT,
          |  eu TEXT,
          |  pam TEXT NOT NULL,
          |  rm INTEGER NOT NULL DEFAULT 0,
          |  bren INTEGER NOT NULL DEFAULT 0,
          |  un TEXT,
          |  pi TEXT,
          |  ellt TEXT,
          |  ll INTEGER NOT NULL DEFAULT 0,
          |  ftux INTEGER NOT NULL DEFAULT 0,
          |  ellc TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Applies schema steps up to each callback's version before running that callback.
      var lastVersion = oldVersion
      // For example, with oldVersion 1, newVersion 3 and one callback at afterVersion 1,
      // migrateTo(1, 2) adds ftux, the callback runs and lastVersion becomes 2. The check below
      // then runs migrateTo(2, 3) to add ellc.
      callbacks.filter { oldVersion <= it.afterVersion && it.afterVersion < newVersion }
        .sortedBy { it.afterVersion }
        .forEach { callback ->
          migrateTo(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
          callback.block(driver)
          lastVersion = callback.afterVersion + 1
        }
      if (lastVersion < newVersion) {
        migrateTo(driver, oldVersion = lastVersion, newVersion = newVersion)
      }
      return QueryResult.Unit
    }

    private fun migrateTo(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ) {
      // A step runs only when the range from oldVersion to newVersion crosses its version, so the
      // non-overlapping ranges that migrate passes apply each ALTER at most once.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null,
            "ALTER TABLE isdkp ADD COLUMN ftux INTEGER NOT NULL DEFAULT 0", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, "ALTER TABLE isdkp ADD COLUMN ellc TEXT", 0)
      }
    }
  }
}
