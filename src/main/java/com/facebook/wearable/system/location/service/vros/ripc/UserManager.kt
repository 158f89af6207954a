package com.facebook.wearable.system.location.service.vros.ripc

/**
 * The user source handed to LocationRuntimeIPCModule.load; OcUserManager is the one it takes.
 */
interface UserManager
