/*
 * Runnable that reads one Long device config value by name through the given methods object's
 * client, then passes that value on as a new task run on the object's callback executor.
 */
package com.lorletix.deviceconfigclient;

public class DeviceConfigClientAsyncMethods$4 implements Runnable {
      public final DeviceConfigClientAsyncMethods methods;
      public final String configParamName;
      public final DeviceConfigClientAsyncMethods.OnValueFetched callback;

      public DeviceConfigClientAsyncMethods$4(final DeviceConfigClientAsyncMethods methods, final String configParamName, final DeviceConfigClientAsyncMethods.OnValueFetched callback) {
         this.methods = methods;
         this.configParamName = configParamName;
         this.callback = callback;
      }

      @Override
      public void run() {
         Long l = methods.mClient.getDeviceLong(this.configParamName);
         // The lookup stays on the thread running this task, and the callback executor receives
         // only the already-fetched value together with this runnable.
         methods.mCallbackExecutor.execute(new DeviceConfigClientAsyncMethods$4$1(this, l));
      }
   }
