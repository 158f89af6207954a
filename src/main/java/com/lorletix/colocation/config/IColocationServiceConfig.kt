/*
 * Feature switches for colocation: direct peer-to-peer, discoverability modes and peer discovery
 * management.
 */
package com.lorletix.colocation.config

interface IColocationServiceConfig {
  fun isDirectColocationP2PEnabled(): Boolean
  fun isDiscoverabilityModesEnabledForAllAdvertisments(): Boolean
  fun isPeerDiscoveryManagerEnabled(): Boolean
}
