// Stand-in for SQLDelight's Android driver (android-driver, whose AAR the registry does not serve): a SqlDriver over the platform's SQLite database, as the identity SDK's profile database opens it.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Opens (creating or migrating it to [schema]'s version) the database [name] in [context]'s
 * databases and runs the queries and statements SQLDelight hands it, binding their values as
 * parameters; listeners registered for a table are told when a statement changed it.
 */
class AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String?,
) : SqlDriver {

    private val listeners = mutableMapOf<String, MutableSet<Query.Listener>>()
    private val transactions = ThreadLocal<Transacter.Transaction?>()

    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            schema.create(DatabaseDriver(db))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(DatabaseDriver(db), oldVersion.toLong(), newVersion.toLong())
        }
    }

    private val database: SQLiteDatabase get() = helper.writableDatabase

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> = query(database, sql, mapper, parameters, binders)

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> = statement(database, sql, binders)

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        // Begins a platform transaction at every nesting level, unlike SQLDelight's driver, which
        // begins one only for the outermost transaction.
        database.beginTransactionNonExclusive()
        val transaction = Transaction(enclosing)
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { mutableSetOf() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        helper.close()
    }

    private inner class Transaction(override val enclosingTransaction: Transacter.Transaction?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            // Ends a platform transaction at every level; SQLDelight's driver ends it only when
            // the outermost one ends.
            if (successful) {
                database.setTransactionSuccessful()
            }
            database.endTransaction()
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    /** The driver the schema creates and migrates the database through while it is being opened. */
    private class DatabaseDriver(private val db: SQLiteDatabase) : SqlDriver {
        override fun <R> executeQuery(
            identifier: Int?,
            sql: String,
            mapper: (SqlCursor) -> QueryResult<R>,
            parameters: Int,
            binders: (SqlPreparedStatement.() -> Unit)?,
        ): QueryResult<R> = query(db, sql, mapper, parameters, binders)

        override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
            statement(db, sql, binders)

        /**
         * Throws, unlike SQLDelight's driver, which lets the schema open transactions while it
         * creates or migrates the database.
         */
        override fun newTransaction(): QueryResult<Transacter.Transaction> = throw UnsupportedOperationException("no transactions while the database is being opened")
        override fun currentTransaction(): Transacter.Transaction? = null
        override fun addListener(vararg queryKeys: String, listener: Query.Listener) = Unit
        override fun removeListener(vararg queryKeys: String, listener: Query.Listener) = Unit
        override fun notifyListeners(vararg queryKeys: String) = Unit
        override fun close() = Unit
    }
}


private fun <R> query(
    db: SQLiteDatabase,
    sql: String,
    mapper: (SqlCursor) -> QueryResult<R>,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?,
): QueryResult<R> {
    // Binds every value as text and throws on a blob, and rawQuery throws on a null value;
    // SQLDelight's driver binds typed values and nulls.
    val arguments = QueryArguments(parameters).apply { binders?.invoke(this) }
    return db.rawQuery(sql, arguments.values).use { cursor -> mapper(CursorReader(cursor)) }
}

private fun statement(db: SQLiteDatabase, sql: String, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> {
    val statement = db.compileStatement(sql)
    return try {
        binders?.invoke(StatementBinder(statement))
        QueryResult.Value(statement.executeUpdateDelete().toLong())
    } finally {
        statement.close()
    }
}

/** A query's values, bound as text the way SQLite's raw queries take them. */
private class QueryArguments(count: Int) : SqlPreparedStatement {
    val values = arrayOfNulls<String>(count)
    override fun bindBytes(index: Int, bytes: ByteArray?) = throw java.lang.UnsupportedOperationException("blob query argument")
    override fun bindLong(index: Int, long: Long?) { values[index] = long?.toString() }
    override fun bindDouble(index: Int, double: Double?) { values[index] = double?.toString() }
    override fun bindString(index: Int, string: String?) { values[index] = string }
    override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) "1" else "0" } }
}

private class StatementBinder(private val statement: SQLiteStatement) : SqlPreparedStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) = if (bytes == null) statement.bindNull(index + 1) else statement.bindBlob(index + 1, bytes)
    override fun bindLong(index: Int, long: Long?) = if (long == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, long)
    override fun bindDouble(index: Int, double: Double?) = if (double == null) statement.bindNull(index + 1) else statement.bindDouble(index + 1, double)
    override fun bindString(index: Int, string: String?) = if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
    override fun bindBoolean(index: Int, boolean: Boolean?) = bindLong(index, boolean?.let { if (it) 1L else 0L })
}

private class CursorReader(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult.Value<Boolean> = QueryResult.Value(cursor.moveToNext())
    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it != 0L }
}
