/*
 * Checks under Robolectric that the application object has set up Firebase with the project id
 * from its string resources, and that the app's event, log and exception reporting opens no
 * network connection. A default ProxySelector records into the shared opened list every URI the
 * JDK's proxy lookup is asked about. After the three reporting calls, the main looper is drained,
 * background threads get a second, and the looper is drained again. The list must then be empty.
 */
package com.evroza.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.evroza.postermaker.util.AppUtil;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app class starts through the build: Firebase from res/values, and nothing leaves the machine. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
  /**
   * A copy-on-write list, because the selector can be called from SDK worker threads while the
   * test thread reads it.
   */
  static final List<String> opened = new CopyOnWriteArrayList<>();

  @Test
  public void startsWithFirebaseFromResourcesAndLogsLocally() throws Exception {
    // Returning NO_PROXY only records the attempt and lets it go straight through; the empty-list
    // assertion is what fails the test.
    ProxySelector.setDefault(new ProxySelector() {   // sees every connection the SDKs open
      @Override public List<Proxy> select(URI uri) {
        opened.add(uri.toString());
        return Collections.singletonList(Proxy.NO_PROXY);
      }

      @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) {
      }
    });
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    assertEquals(app.getString(R.string.project_id), FirebaseApp.getInstance().getOptions().getProjectId());

    AppUtil.trackEvent(app, "start", "open", "test");
    AppUtil.addFirebaseLog("MyApplicationTest", "log line");
    AppUtil.logException(new IllegalStateException("recorded locally"));
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(1000);   // the SDKs' own worker threads
    // A second drain runs whatever those worker threads posted back to the main thread during the
    // pause.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("no connection attempted: " + opened, opened.isEmpty());
  }
}
