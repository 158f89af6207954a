/*
 * Runnable that reads one Boolean device config value by name through the given methods object's
 * client, then passes that value on as a new task run on the object's callback executor.
 */
package com.lorletix.deviceconfigclient;

public class DeviceConfigClientAsyncMethods$2 implements Runnable {
      public final DeviceConfigClientAsyncMethods methods;
      public final String configParamName;
      public final DeviceConfigClientAsyncMethods.OnValueFetched callback;

      public DeviceConfigClientAsyncMethods$2(final DeviceConfigClientAsyncMethods methods, final String configParamName, final DeviceConfigClientAsyncMethods.OnValueFetched callback) {
         this.methods = methods;
         this.configParamName = configParamName;
         this.callback = callback;
      }

      @Override
      public void run() {
         Boolean b = methods.mClient.getDeviceBoolean(this.configParamName);
         // The read above runs on whichever thread runs this task, and only the hand-off of the
         // value moves to the callback executor.
         methods.mCallbackExecutor.execute(new DeviceConfigClientAsyncMethods$2$1(this, b));
      }
   }
