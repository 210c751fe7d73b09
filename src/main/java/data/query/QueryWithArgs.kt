/*
 * Carries a raw SQL string with optional positional arguments as a SupportSQLiteQuery. The sql and
 * argCount getters describe the query. bindTo writes each argument into the compiled statement by
 * its Kotlin type.
 */
package data.query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryWithArgs(
    val query: String,
    val args: Array<out Any?>? = null,
) : SupportSQLiteQuery {

    override val sql: String get() = query

    /**
     * A null argument array counts as 0 arguments, the same as an empty one.
     */
    override val argCount: Int get() = args?.size ?: 0

    /**
     * Arguments are bound in array order. For arrayOf(5, "x", true, null), bindLong(1, 5),
     * bindString(2, "x"), bindLong(3, 1) and bindNull(4) are called.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        args?.forEachIndexed { i, arg ->
            // bind positions are 1-based
            val position = i + 1
            when (arg) {
                null -> {
                    statement.bindNull(position)
                }
                is Byte -> {
                    statement.bindLong(position, arg.toLong())
                }
                is Short -> {
                    statement.bindLong(position, arg.toLong())
                }
                is Int -> {
                    statement.bindLong(position, arg.toLong())
                }
                is Long -> {
                    statement.bindLong(position, arg)
                }
                is Float -> {
                    // A Float is widened, so 0.1f binds as 0.10000000149011612 rather than 0.1.
                    statement.bindDouble(position, arg.toDouble())
                }
                is Double -> {
                    statement.bindDouble(position, arg)
                }
                is String -> {
                    statement.bindString(position, arg)
                }
                is Boolean -> {
                    statement.bindLong(position, if (arg) 1L else 0L)
                }
                is ByteArray -> {
                    statement.bindBlob(position, arg)
                }
                else -> {
                    // Any other type, such as Char or a List, throws. Arguments before it have
                    // already been bound by then.
                    throw IllegalArgumentException(
                        "Cannot bind $arg at index $position Supported types: Null, ByteArray, Float," +
                                " Double, Long, Int, Short, Byte, String",
                    )
                }
            }
        }
    }
}
