package com.lorletix.deviceconfigclient;

/** Where the client's subscribe to the MobileConfig service stands. */
public enum SubscribeStatus {
  UNSUBSCRIBED,
  SUBSCRIBING,
  SUCCEEDED
}
