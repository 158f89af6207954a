package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.model.SharedSession
import com.lorletix.xrfury.Checkpoint

/**
 * Failure is returned inside the Result. hostParticipantAppInfo defaults to null, so callers may
 * leave it out.
 */
interface IDataSource {
    /**
     * Creates a new shared session.
     *
     * @return the created session, or a failure describing why it could not be created.
     */
    suspend fun createSharedSession(
        displayName: String,
        clientApp: String,
        joinPolicy: SharedSession.JoinPolicy?,
        appInfo: String?,
        discoverabilityMode: SharedSession.DiscoverabilityMode?,
        hostParticipantAppInfo: String? = null,
        checkpoint: Checkpoint,
    ): Result<SharedSession>
}
