// Stand-in for kotlinx.coroutines' scope class (internal to that library, so not on its public
// surface) that CoroutineScopes.createScope builds: a scope over the given context.
package app.holders

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope
