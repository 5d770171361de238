/*
 * Links the public ProfileDatabase companion to its internal implementation through extensions on
 * KClass<ProfileDatabase>, supplying the Schema object and constructing instances.
 */
@file:JvmName("ProfileDatabaseImplKt")

package signin.db.sqldelight.signindbsqldelight

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass
import signin.db.sqldelight.ProfileDatabase

internal val KClass<ProfileDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = ProfileDatabaseImpl.Schema

/**
 * Each call builds a separate instance on the given driver.
 */
internal fun KClass<ProfileDatabase>.newInstance(driver: SqlDriver): ProfileDatabase =
    ProfileDatabaseImpl(driver)
