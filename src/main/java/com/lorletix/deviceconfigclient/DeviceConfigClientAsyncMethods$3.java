/*
 * Runnable that reads one String device config value by name through the given methods object's
 * client, then passes that value on as a new task run on the object's callback executor.
 */
package com.lorletix.deviceconfigclient;

public class DeviceConfigClientAsyncMethods$3 implements Runnable {
      public final DeviceConfigClientAsyncMethods methods;
      public final String configParamName;
      public final DeviceConfigClientAsyncMethods.OnValueFetched callback;

      public DeviceConfigClientAsyncMethods$3(final DeviceConfigClientAsyncMethods methods, final String configParamName, final DeviceConfigClientAsyncMethods.OnValueFetched callback) {
         this.methods = methods;
         this.configParamName = configParamName;
         this.callback = callback;
      }

      @Override
      public void run() {
         String s = methods.mClient.getDeviceString(this.configParamName);
         // The lookup stays on the thread running this task, and the callback executor receives
         // only the already-fetched string together with this runnable.
         methods.mCallbackExecutor.execute(new DeviceConfigClientAsyncMethods$3$1(this, s));
      }
   }
