package com.velberen.android.identity.signin.db.internal.profile

import android.app.Application
import android.os.Looper
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.internal.IdentityDispatchersImpl
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.db.internal.SqlDelightPersistedProfileDatabase
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.profile.ClientProvidedPersistedProfileDatabaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signin.db.sqldelight.ProfileDatabase

/**
 * The identity SDK's profile database: profiles are kept under their uuid and found again by it,
 * by their profile-id hash and by their legacy hash, each column as stored; saving a uuid again
 * replaces its profile, and a change tells the queries listening on the table. A profile kept in
 * the client's own store keeps its key id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDatabaseTest {

    @Test
    fun profilesAreKeptFoundAndReplaced() = AndroidSqliteDriver(ProfileDatabase.Schema, RuntimeEnvironment.getApplication(), null).use { driver ->
        val queries = ProfileDatabase(driver).queries
        var changes = 0
        val all = queries.selectAll().apply {
            addListener(object : Query.Listener { override fun queryResultsChanged() { changes++ } })
        }

        queries.insert("u1", "pih1", "lpih1", null, null, "PASSWORD", false, true, "jo", null, null, 7L, true, null)
        queries.insert("u2", "pih2", null, null, null, "TOUCH_ID", true, false, null, "p2", "t2", 0L, false, "c2")
        queries.insert("u1", "pih1", "lpih1", null, null, "SURE_SWIPE", false, false, "jo", null, null, 7L, true, null)

        assertEquals(listOf("u1", "u2"), all.executeAsList().map { it.uuid })
        assertEquals(Isdkp("u1", "pih1", "lpih1", null, null, "SURE_SWIPE", false, false, "jo", null, null, 7L, true, null), queries.selectByUuid("u1").executeAsOne())
        assertEquals("u2", queries.selectByProfileId("pih2").executeAsOne().uuid)
        assertEquals("u1", queries.selectByLegacyProfileIdHash("lpih1").executeAsOne().uuid)

        queries.delete("u1")
        assertEquals(listOf("u2"), all.executeAsList().map { it.uuid })
        assertEquals(4, changes)
    }

    /** A profile flow runs its query on the IO context, not on the main thread that the app observes from. */
    @Test
    fun profileQueryRunsOffTheMainThread() = AndroidSqliteDriver(ProfileDatabase.Schema, RuntimeEnvironment.getApplication(), null).use { driver ->
        var onMain: Boolean? = null
        val watched = object : SqlDriver by driver {
            override fun <R> executeQuery(identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int,
                binders: (SqlPreparedStatement.() -> Unit)?) =
                driver.executeQuery(identifier, sql, mapper, parameters, binders).also { onMain = Looper.getMainLooper().isCurrentThread }
        }
        val dispatchers = IdentityDispatchersImpl(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Default, Dispatchers.IO, Dispatchers.Unconfined)
        // The read profile's log line stops at its hidden separator, after the query has run.
        runCatching { runBlocking { SqlDelightPersistedProfileDatabase(NoOpIdentityLogger(), watched, dispatchers).observeProfile("u1").first() } }
        assertEquals(false, onMain)
    }

    @Test
    fun clientStoredProfileKeepsItsKeyId() {
        val stored = Profile("u1", null, null, AuthenticationMethod.PASSWORD, false, false, null, "key-1", null, null, null, 0L, false, null)
        val persistence = object : ClientProvidedProfilePersistence {
            override suspend fun saveProfileData(profile: Profile) = profile
            override suspend fun removeAll(id: String) = Unit
            override fun observeProfiles() = flowOf(listOf(stored))
        }
        val analytics = object : IdentityAnalyticsHandler { override fun track(analytic: IdentityAnalytic) = Unit }
        val database = ClientProvidedPersistedProfileDatabaseImpl(persistence, analytics, {}, SignInEvents(), NoOpIdentityLogger())

        assertEquals("key-1", runBlocking { database.observeAllProfiles().first().single().keyId })
    }
}
