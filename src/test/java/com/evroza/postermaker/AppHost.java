package com.evroza.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import com.evroza.postermaker.stubserver.ContentServer;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Plays the host's part under Robolectric, which only records what the app starts: it builds the
 * activities and services the app starts (an IntentService gets its onStartCommand and runs on its
 * own worker thread), keeps the back stack, hands a finished activity's result to the one that
 * started it for a result, and runs the main looper while background work posts back. Its network
 * is the content servers' stand-in, started with it and pointed at through Remote Config.
 */
public final class AppHost implements AutoCloseable {

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public final ContentServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    /** When false, started services wait for the test's runService. */
    public boolean runsServices = true;
    private int startId;

    public AppHost() throws IOException {
        server = ContentServer.start();
        server.pointRemoteConfigHere();
        server.pointOutsideApisHere();
        // each test is a fresh process, but the app's static fields outlive Robolectric's
        // per-test application
        MyApplication.isRemoteSyncRunning = false;
        MyApplication.isServerSyncRunning = false;
        MyApplication.isStickerSyncRunning = false;
        MyApplication.blockedWarningTimeup = false;
    }

    @Override
    public void close() {
        server.close();
    }

    /** Builds and shows the activity the intent names, over the current one. */
    public Activity launch(Intent intent) {
        return show(intent, -1);
    }

    public Activity top() {
        Screen top = stack.peekLast();
        return top == null ? null : top.controller.get();
    }

    /** Sends the top activity to the background (paused, then stopped), as the Home key does. */
    public void background() {
        stack.peekLast().controller.pause().stop();
    }

    /** Brings the top activity back from the background (restarted, then resumed). */
    public void foreground() {
        stack.peekLast().controller.restart().resume();
    }

    /** What the host did, in order ("activity X", "service Y", "result N to X", "finished X"). */
    public List<String> log() {
        return Collections.unmodifiableList(log);
    }

    /** Creates the service the intent names and hands it the intent, as the host does. */
    public void runService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            log.add("service " + cls.getSimpleName());
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, ++startId));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs until done holds (at most 30 s), or fails saying what the host did. */
    public void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached: " + what + "; host: " + log + "; top: " + top());
            }
            step();
        }
    }

    /** Runs until nothing has been started, finished or run for 2 s (at most 60 s). */
    public void runUntilRest() {
        long end = System.currentTimeMillis() + 60_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 2_000) {
            if (step() || !services.isEmpty()) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** One pass; true if anything was started, finished or run. */
    private boolean step() {
        try {
            Thread.sleep(20);   // background threads post back
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boolean busy = false;
        // services that stopped themselves are destroyed, as the host does
        for (ServiceController<? extends Service> service : new ArrayList<>(services)) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                services.remove(service);
                busy = true;
            }
        }
        Intent service;
        while (runsServices && (service = shadowOf(app).getNextStartedService()) != null) {
            runService(service);
            busy = true;
        }
        List<IntentForResult> started = new ArrayList<>();
        IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.add(0, next);   // newest first there
        }
        shadowOf(app).clearNextStartedActivities();
        for (IntentForResult intent : started) {
            show(intent.intent, intent.requestCode);
            busy = true;
        }
        Screen top = stack.peekLast();
        if (top != null && top.controller.get().isFinishing()) {
            finish(top);
            busy = true;
        }
        return busy;
    }

    private Activity show(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            log.add("activity " + cls.getSimpleName());
            Screen below = stack.peekLast();
            if (below != null) {
                below.controller.pause();
            }
            Screen screen = new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode);
            stack.addLast(screen);
            if (below != null) {
                below.controller.stop();
            }
            return screen.controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(Screen top) {
        Activity activity = top.controller.get();
        log.add("finished " + activity.getClass().getSimpleName());
        top.controller.pause();
        stack.removeLast();
        Screen below = stack.peekLast();
        if (below != null) {
            below.controller.restart();
            if (top.requestCode >= 0) {
                int resultCode = shadowOf(activity).getResultCode();
                log.add("result " + resultCode + " to " + below.controller.get().getClass().getSimpleName());
                shadowOf(below.controller.get()).receiveResult(top.intent, resultCode, shadowOf(activity).getResultIntent());
            }
            below.controller.resume();
        }
        top.controller.stop().destroy();
    }
}
