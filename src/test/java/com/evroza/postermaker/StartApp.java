package com.evroza.postermaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.evroza.postermaker.ui.view.Startup.StartupConfigurationsActivity;
import java.io.File;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, not part of the test suite (surefire only picks *Test):
 * launches the launcher activity named in the manifest and, as the host, the activities and
 * services the app starts, runs the main looper until the app rests, and leaves a screenshot of the
 * top activity in target/start/screen.png and the log in target/start/logcat.txt.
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
    // the host starts what the app starts; its network is the content servers' local stand-in,
    // every remote URL pointed at it
    try (AppHost host = new AppHost()) {
      host.launch(launch);
      host.runUntilRest();
      // a first run rests on the configuration slides: the user taps Next through them, and
      // closes the premium offer that follows
      for (int i = 0; i < 8 && host.top() instanceof StartupConfigurationsActivity; i++) {
        Dialog offer = ShadowDialog.getLatestDialog();
        View next = shownNext(host.top());
        if (offer != null && offer.isShowing()) {
          offer.onBackPressed();
        } else if (next != null) {
          next.performClick();
        } else {
          break;
        }
        host.runUntilRest();
      }
      Activity top = host.top();
      Dialog dialog = ShadowDialog.getLatestDialog();
      File png = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == top
          ? Screenshots.save(new File(out, "screen.png"), top.getWindow().getDecorView(), dialog.getWindow().getDecorView())
          : Screenshots.save(new File(out, "screen.png"), top.getWindow().getDecorView());
      System.out.println("started " + cls.getName() + "; the host then: " + String.join(", ", host.log()));
      System.out.println("resting on " + top.getClass().getName() + "; screenshot " + png + ", log "
          + new File(out, "logcat.txt"));
    }
    ShadowLog.stream.flush();
  }

  private static View shownNext(Activity screen) {
    for (int id : new int[] {R.id.featureNextPage, R.id.nextButtonCenter, R.id.nextButton}) {
      View next = screen.findViewById(id);
      if (next != null && next.isShown()) {
        return next;
      }
    }
    return null;
  }
}
