/*
 * Holds three fixed UUIDs, each parsed from its string form once, when the companion object is
 * first initialized.
 */
package com.lorletix.colocation.discovery.connections.impl.ble

import java.util.UUID

class BleConstants {
    companion object {
        val LOCAL_GROUP_SERVICE_UUID: UUID = UUID.fromString("a6fac14a-ec14-4138-be11-0470545a11d0")
        val PEER_DISCOVERY_SERVICE_UUID: UUID = UUID.fromString("c854b050-dba3-47d5-906d-ceb96b6ddd3c")
        val P2P_DISCOVERY_SERVICE_UUID: UUID = UUID.fromString("4130d0e3-a66b-4baa-9767-c78ab31ea163")
    }
}
