/*
 * Declares a closeable connection that prepares SQL statements from their text.
 */
package app.holders

import java.io.IOException

interface SqlConnection : AutoCloseable {
    @Throws(IOException::class)
    override fun close()

    fun prepare(sql: String): SqlPreparedStatement
}
