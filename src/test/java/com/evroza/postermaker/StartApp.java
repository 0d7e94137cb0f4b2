package com.evroza.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import com.evroza.postermaker.stubserver.ContentServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, not part of the test suite (surefire only picks *Test):
 * launches the launcher activity named in the manifest, lets the main looper run, and leaves
 * target/start/screen.png and target/start/logcat.txt.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    File out = new File("target/start");
    out.mkdirs();
    ShadowLog.stream = new PrintStream(new File(out, "logcat.txt"), "UTF-8");
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    ContentServer server = ContentServer.start();   // the content servers' local stand-in,
    server.pointRemoteConfigHere();                   // every remote URL pointed at it
    server.pointOutsideApisHere();                    // and the outside APIs (image search)
    try (server; ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
      for (int i = 0; i < 10; i++) {   // let background work post back
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      File png = Screenshots.save(new File(out, "screen.png"), c.get().getWindow().getDecorView());
      System.out.println("started " + cls.getName() + "; screenshot " + png + ", log "
          + new File(out, "logcat.txt"));
    }
    ShadowLog.stream.flush();
  }
}
