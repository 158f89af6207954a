package com.lorletix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void packageIsTheManifests() {
    assertEquals("com.lorletix.colocation", RuntimeEnvironment.getApplication().getPackageName());
    assertEquals("x", new com.lorletix.runtimeipc.Err<>("x").getError());
  }
}
