// Stand-in for androidx.sqlite's prepared statement (not on Maven Central), the type that
// SqlConnection.prepare returns: the type alone.
package app.holders

interface SqlPreparedStatement
