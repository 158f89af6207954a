package com.lorletix.deviceconfigclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.facebook.mobileconfigservice.service.MobileConfigContentProvider;
import com.facebook.mobileconfigservice.service.MobileConfigParamStore;
import com.facebook.mobileconfigservice.service.MobileConfigService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part for the device-config client: the MobileConfig service app, as Android binds it. */
public final class MobileConfigHost {
  private MobileConfigHost() {}

  /** Installs the service app speaking the given API version and makes its service and provider reachable. */
  public static void install(int apiVersion) {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = new PackageInfo();
    info.packageName = MobileConfigService.PACKAGE_NAME;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = MobileConfigService.PACKAGE_NAME;
    info.setLongVersionCode(apiVersion);
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(MobileConfigService.PACKAGE_NAME, MobileConfigService.class.getName()),
            Robolectric.buildService(MobileConfigService.class).create().get().onBind(null));
    Robolectric.setupContentProvider(
        MobileConfigContentProvider.class, MobileConfigContentProvider.AUTHORITY);
  }

  /** Clears the process-wide state the client and the service stand-in keep. */
  public static void reset() {
    DeviceConfigHolder.releaseInstance();
    MobileConfigParamStore.reset();
    ConfigStorageCacheV2.resetBlockCacheWriteFlag_FOR_TESTS();
  }

  /** Runs the main looper until the condition holds (background threads post to it). */
  public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
