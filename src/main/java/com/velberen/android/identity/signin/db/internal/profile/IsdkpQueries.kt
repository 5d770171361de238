package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of the profile table (isdkp), written as SQLDelight writes them: every value is
 * bound as a parameter, and a change to the table notifies the queries listening on it.
 */
class IsdkpQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Ordered by uuid, so observers get the rows in a stable order.
     */
    fun selectAll(): Query<Isdkp> =
        Query(SELECT_ALL, arrayOf(TABLE), driver, FILE, "selectAll", "$SELECT ORDER BY uuid") { it.toIsdkp() }

    /**
     * Only the fixed column names given here go into the SQL text; the value is always bound.
     */
    fun selectByUuid(uuid: String): Query<Isdkp> = SelectByColumnQuery(SELECT_BY_UUID, "uuid", uuid)

    fun selectByProfileId(pih: String): Query<Isdkp> = SelectByColumnQuery(SELECT_BY_PIH, "pih", pih)

    fun selectByLegacyProfileIdHash(lpih: String): Query<Isdkp> = SelectByColumnQuery(SELECT_BY_LPIH, "lpih", lpih)

    /** Inserts a profile, or replaces the one stored under the same uuid. */
    fun insert(
        uuid: String,
        pih: String?,
        lpih: String?,
        mu: String?,
        eu: String?,
        pam: String,
        rm: Boolean,
        bren: Boolean,
        un: String?,
        pi: String?,
        ellt: String?,
        ll: Long,
        ftux: Boolean,
        ellc: String?,
    ) {
        // INSERT OR REPLACE: a row with the same uuid is deleted and the new one inserted, in
        // SQLite's way.
        driver.execute(
            INSERT,
            "INSERT OR REPLACE INTO isdkp (uuid, pih, lpih, mu, eu, pam, rm, bren, un, pi, ellt, ll, ftux, ellc) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            14,
        ) {
            // Bind indexes start at 0 and follow the column list above; 14 is the parameter count.
            bindString(0, uuid)
            bindString(1, pih)
            bindString(2, lpih)
            bindString(3, mu)
            bindString(4, eu)
            bindString(5, pam)
            bindBoolean(6, rm)
            bindBoolean(7, bren)
            bindString(8, un)
            bindString(9, pi)
            bindString(10, ellt)
            bindLong(11, ll)
            bindBoolean(12, ftux)
            bindString(13, ellc)
        }
        // Listeners are notified after the write, so a re-run query sees the new row.
        notifyQueries(INSERT) { emit -> emit(TABLE) }
    }

    fun delete(uuid: String) {
        driver.execute(DELETE, "DELETE FROM isdkp WHERE uuid = ?", 1) { bindString(0, uuid) }
        // Deleting a uuid that isn't stored changes nothing, but listeners are still notified.
        notifyQueries(DELETE) { emit -> emit(TABLE) }
    }

    private inner class SelectByColumnQuery(
        private val identifier: Int,
        private val column: String,
        private val value: String,
    ) : Query<Isdkp>({ it.toIsdkp() }) {

        // Listens on the whole table, so any insert or delete re-runs these queries, even for
        // other rows.
        override fun addListener(listener: Listener) {
            driver.addListener(TABLE, listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener(TABLE, listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(identifier, "$SELECT WHERE $column = ?", mapper, 1) { bindString(0, value) }

        override fun toString(): String = "Isdkp.sq:selectBy$column"
    }

    private companion object {
        const val TABLE = "isdkp"
        const val FILE = "Isdkp.sq"
        const val SELECT = "SELECT uuid, pih, lpih, mu, eu, pam, rm, bren, un, pi, ellt, ll, ftux, ellc FROM isdkp"
        /**
         * Each statement has its own identifier, which the driver may use to cache it, so the
         * identifiers have to stay distinct.
         */
        const val SELECT_ALL = 0x15d0_0001
        const val SELECT_BY_UUID = 0x15d0_0002
        const val SELECT_BY_PIH = 0x15d0_0003
        const val SELECT_BY_LPIH = 0x15d0_0004
        const val INSERT = 0x15d0_0005
        const val DELETE = 0x15d0_0006

        /**
         * Indexes follow SELECT's column order. A NULL in a column Isdkp declares non-null throws
         * at the !!.
         */
        fun SqlCursor.toIsdkp(): Isdkp = Isdkp(
            uuid = getString(0)!!,
            pih = getString(1),
            lpih = getString(2),
            mu = getString(3),
            eu = getString(4),
            pam = getString(5)!!,
            rm = getBoolean(6)!!,
            bren = getBoolean(7)!!,
            un = getString(8),
            pi = getString(9),
            ellt = getString(10),
            ll = getLong(11)!!,
            ftux = getBoolean(12)!!,
            ellc = getString(13),
        )
    }
}
