package app.holders

import android.content.Context
import com.facebook.location.platform.transitdetection.datasource.InflightHeuristicDataSource
import kotlin.jvm.internal.Lambda

/**
 * Builds the checker's heuristics data source on first use. Its GraphQL client reads the process's
 * context from AppContextHolder, which the service sets here as ColocationService does.
 */
class ModeStateFactory(
    @JvmField val context: Context
) : Lambda<InflightHeuristicDataSource>(0), () -> InflightHeuristicDataSource {

    override fun invoke(): InflightHeuristicDataSource {
        AppContextHolder.context = context.applicationContext
        return InflightHeuristicDataSource()
    }
}
