package com.lorletix.colocation.server

/**
 * Class that represents a CreateSharedSessionResponse
 * that will be sent back to the caller
 */
class CreateSharedSessionResponseData(
    val requestId: String,
    val result: Int,
    val uuid: String? = null,
    val creatorParticipantId: String? = null
)
