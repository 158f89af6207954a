// Stand-in for androidx.sqlite's query interface (not on Maven Central) that ResourceRegistry
// implements: the type alone.
package app.holders

interface Disposable
