package com.google.firebase.crashlytics.internal.common;

import android.os.Looper;

import h9.b_2;
import h9.h_2;
import h9.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class z0_2 {
  private static final ExecutorService a =
      z_2.c("awaitEvenIfOnMainThread task continuation executor");

  /**
   * Waits for the task (3 seconds on the main thread, 4 seconds elsewhere) and returns its result.
   */
  public static Object f(h_2 task) throws InterruptedException, TimeoutException {

    CountDownLatch latch = new CountDownLatch(1);

    // The callback only counts the latch down, so the wait below can end before its timeout once
    // the callback has run.
    task.i(a, completedTask -> i(latch, completedTask));

    // The main thread is capped at 3 seconds and other threads at 4. The await result is ignored,
    // and the task is examined below whether or not the latch reached zero.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      // An interrupt here is not absorbed as it is in g. The InterruptedException leaves f.
      latch.await(3, TimeUnit.SECONDS);
    } else {
      latch.await(4, TimeUnit.SECONDS);
    }

    if (task.q()) {
      return task.m();
    }

    if (task.o()) {
      throw new CancellationException("Task is already canceled");
    } else if (task.p()) {
      throw new IllegalStateException(task.l());
    }

    // Reached only when none of the three checks above matched within the wait.
    throw new TimeoutException();
  }

  /**
   * Waits on the latch for the given time. Interrupts do not end the wait early; the interrupt flag
   * is restored once waiting is over.
   *
   * @param latch the {@link CountDownLatch} to wait on
   * @param timeout the amount of time to wait
   * @param precision the unit for timeout parameter
   * @return true if the latch reached zero, false if it timed out
   */
  public static boolean g(CountDownLatch latch, long timeout, TimeUnit precision) {

    boolean gotInterrupted = false;
    try {

      // For example, 2 SECONDS becomes 2,000,000,000 ns. TimeUnit.toNanos saturates at
      // Long.MAX_VALUE instead of overflowing.
      long remainingTime = precision.toNanos(timeout);

      // The deadline is fixed once, so each retry after an interrupt waits only for the time that
      // is left.
      long endTime = System.nanoTime() + remainingTime;

      while (true) {
        try {

          return latch.await(remainingTime, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {

          gotInterrupted = true;

          // If this is zero or negative, the next await returns at once with the current latch
          // state, which ends the loop.
          remainingTime = endTime - System.nanoTime();
        }
      }
    } finally {

      if (gotInterrupted) {

        // The flag is restored only after waiting ends, so the interrupt is not lost for the
        // caller.
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * A helper to allow the use of an async function as the continuation.
   *
   * @param executor the executor to use
   * @param continuation the async method to call
   * @return a Task that completes with the outcome of the Task returned by the continuation
   */
  public static h_2 h(Executor executor, Callable continuation) {
    i_2 completion = new i_2();

    executor.execute(() -> k(continuation, executor, completion));

    return completion.a();
  }

  private static Object i(CountDownLatch latch, h_2 task) {
    latch.countDown();
    return null;
  }

  private static Object j(i_2 completion, h_2 continuationTask) {
    if (continuationTask.q()) {
      completion.c(continuationTask.m());
    } else if (continuationTask.l() != null) {
      completion.b(continuationTask.l());
    }

    return null;
  }

  private static void k(Callable continuation, Executor executor, i_2 completion) {
    try {

      h_2 continuationTask = (h_2) continuation.call();

      continuationTask.i(executor, task -> j(completion, task));

    } catch (Exception e) {
      // A null result or a result that is not an h_2 also ends up here, through the
      // NullPointerException or ClassCastException it raises above.
      completion.b(e);
    }
  }

  private static Void l(i_2 completion, h_2 task) {
    if (task.q()) {
      completion.e(task.m());
    } else if (task.l() != null) {
      completion.d(task.l());
    }

    return null;
  }

  private static Void m(i_2 completion, h_2 task) {
    if (task.q()) {
      completion.e(task.m());
    } else if (task.l() != null) {
      completion.d(task.l());
    }

    return null;
  }

  /** Returns a Task that completes with whichever of the two tasks finishes first. */
  public static h_2 n(h_2 task1, h_2 task2) {

    i_2 completion = new i_2();

    // Both tasks share this one listener and one completion.
    b_2 completionListener = task -> l(completion, task);

    task1.h(completionListener);

    task2.h(completionListener);

    return completion.a();
  }

  /** Same as {@link #n}, with the listeners run on the given executor. */
  public static h_2 o(Executor executor, h_2 task1, h_2 task2) {

    i_2 completion = new i_2();
    b_2 completionListener = task -> m(completion, task);

    task1.i(executor, completionListener);

    task2.i(executor, completionListener);

    return completion.a();
  }
}
