/*
 * Exposes the profile database as an interface. Its companion returns the schema and builds
 * instances through extensions on the KClass, so callers never reference the internal
 * implementation class.
 */
package signin.db.sqldelight

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.velberen.android.identity.signin.db.internal.profile.IsdkpQueries
import signin.db.sqldelight.signindbsqldelight.newInstance
import signin.db.sqldelight.signindbsqldelight.schema

public interface ProfileDatabase : Transacter {
  public val queries: IsdkpQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = ProfileDatabase::class.schema

    /**
     * Calling ProfileDatabase(driver) returns a new instance bound to that driver, which its
     * queries and transactions share.
     */
    public operator fun invoke(driver: SqlDriver): ProfileDatabase =
        ProfileDatabase::class.newInstance(driver)
  }
}
