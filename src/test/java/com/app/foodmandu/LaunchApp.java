/*
 * Starts a local server through StandIn, hands its URL to the app in a system property, then
 * builds the launcher activity under Robolectric with location granted and GPS on. If that
 * activity starts another one within a few settle rounds, that one is built and shown instead. The
 * screen it reaches is printed as an indented view tree and, unless turned off, written out as a
 * screenshot. main runs the same test through JUnit for callers outside the test runner.
 */
package com.app.foodmandu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the stand-in server (stubs/server) and points the app at it, then starts the app's
 * launcher activity under Robolectric, prints its view tree and writes a PNG.
 * Not picked up by a plain `mvn test` (name does not match *Test). Run it with
 *   mvn -q test -Dtest=LaunchApp          (or exec:exec@launch, which calls main below)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = {"com.google.android.gms.location", "com.google.android.gms.internal.location", "io.branch.referral",
        "com.google.firebase.messaging", "com.google.firebase.iid"},
    shadows = {ShadowPlayLocationServices.class, ShadowPlayLocationServices.OlderSettingsApi.class, ShadowBranchLinks.class,
        ShadowPlayServicesToken.class, ShadowPlayServicesToken.InstanceId.class})
public class LaunchApp {

  public static void main(String[] args) {
    // Runs the class's one test in this JVM; the stack trace of each failure goes to standard
    // error.
    Result r = JUnitCore.runClasses(LaunchApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.out.println("LaunchApp: " + (r.wasSuccessful() ? "OK" : "FAILED"));
    // The exit status is 0 only when the run succeeded, so a calling script can act on it.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    standin.StandIn.start(0);
    // Set before any activity is built, so code that reads this property at start-up sees the
    // server's URL.
    System.setProperty("privomex.server", standin.StandIn.baseUrl());
    System.out.println("Stand-in server: " + standin.StandIn.baseUrl());
    Application app = RuntimeEnvironment.getApplication();
    // what the user and the device do at the start: "Allow" on the location request, GPS on
    Shadows.shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Shadows.shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // A manifest without a launcher activity yields no launch intent, and the run fails here.
    if (intent == null) {
      throw new AssertionError("no launcher activity in the manifest");
    }
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("Application: " + app.getClass().getName() + ", launcher: " + cls.getName());
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
      Activity shown = c.get();
      Intent next = null;
      // Up to six settle rounds, about 30 seconds of real time, wait for the launcher to start
      // another activity; an intent without a component does not end the wait.
      for (int i = 0; i < 6 && (next == null || next.getComponent() == null); i++) {
        settle();
        next = Shadows.shadowOf(shown).getNextStartedActivity();
      }
      if (next != null && next.getComponent() != null) {
        System.out.println("Started next: " + next.getComponent().getClassName());
        // The next activity is built with the intent it was started with, so its extras reach it.
        shown = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
      }
      System.out.println("Screen: " + shown.getClass().getName());
      View decor = shown.getWindow().getDecorView();
      dump(decor, "");
      // Screenshots are on unless launch.screenshot is set; parseBoolean accepts only "true" in
      // any letter case, so every other value turns them off.
      String mode = System.getProperty("launch.screenshot", "true");
      if (Boolean.parseBoolean(mode)) {
        File png = Screenshots.capture(decor, "launch");
        System.out.println("Screenshot: " + png.getAbsolutePath());
      }
    }
  }

  /** Lets the app run for a few seconds: background work (network) in real time, the main looper idled. */
  private static void settle() throws InterruptedException {
    // 50 rounds, each a 100 ms sleep and 100 ms of main-looper time: about 5 seconds of real time
    // for work off the main thread and 5 seconds of looper time in all.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  // Prints one line per view, two spaces deeper per level: the class, the id's name, the quoted
  // text of a TextView, then left,top and width x height.
  private static void dump(View v, String indent) {
    String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), indent + "  ");
      }
    }
  }

  // An id with no resource entry, such as one made at run time, makes the lookup throw, and the id
  // is printed in hex instead.
  private static String safeName(View v) {
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return Integer.toHexString(v.getId());
    }
  }
}
