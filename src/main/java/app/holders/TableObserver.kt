/*
 * Table observer over the given tables that keeps a reference to its invalidation client.
 */
package app.holders

class TableObserver(
    @JvmField val client: MultiInstanceInvalidationClient,
    tables: Array<String>
) : TableObserverBase(tables)
