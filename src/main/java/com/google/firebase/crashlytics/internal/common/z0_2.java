package com.google.firebase.crashlytics.internal.common;

import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class z0_2 {
  private static final ExecutorService a =
      ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");

  /**
   * Waits for the task (3 seconds on the main thread, 4 seconds elsewhere) and returns its result.
   */
  public static Object f(Task task) throws InterruptedException, TimeoutException {

    CountDownLatch latch = new CountDownLatch(1);

    // The callback only counts the latch down, so the wait below can end before its timeout once
    // the callback has run.
    task.continueWith(a, completedTask -> i(latch, completedTask));

    // The main thread is capped at 3 seconds and other threads at 4. The await result is ignored,
    // and the task is examined below whether or not the latch reached zero.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      // An interrupt here is not absorbed as it is in g. The InterruptedException leaves f.
      latch.await(3, TimeUnit.SECONDS);
    } else {
      latch.await(4, TimeUnit.SECONDS);
    }

    if (task.isSuccessful()) {
      return task.getResult();
    }

    if (task.isCanceled()) {
      throw new CancellationException("Task is already canceled");
    } else if (task.isComplete()) {
      throw new IllegalStateException(task.getException());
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
  public static Task h(Executor executor, Callable continuation) {
    TaskCompletionSource completion = new TaskCompletionSource();

    executor.execute(() -> k(continuation, executor, completion));

    return completion.getTask();
  }

  private static Object i(CountDownLatch latch, Task task) {
    latch.countDown();
    return null;
  }

  private static Object j(TaskCompletionSource completion, Task continuationTask) {
    if (continuationTask.isSuccessful()) {
      completion.setResult(continuationTask.getResult());
    } else if (continuationTask.getException() != null) {
      completion.setException(continuationTask.getException());
    }

    return null;
  }

  private static void k(Callable continuation, Executor executor, TaskCompletionSource completion) {
    try {

      Task continuationTask = (Task) continuation.call();

      continuationTask.continueWith(executor, task -> j(completion, task));

    } catch (Exception e) {
      // A null result or a result that is not a Task also ends up here, through the
      // NullPointerException or ClassCastException it raises above.
      completion.setException(e);
    }
  }

  private static Void l(TaskCompletionSource completion, Task task) {
    if (task.isSuccessful()) {
      completion.trySetResult(task.getResult());
    } else if (task.getException() != null) {
      completion.trySetException(task.getException());
    }

    return null;
  }

  private static Void m(TaskCompletionSource completion, Task task) {
    if (task.isSuccessful()) {
      completion.trySetResult(task.getResult());
    } else if (task.getException() != null) {
      completion.trySetException(task.getException());
    }

    return null;
  }

  /** Returns a Task that completes with whichever of the two tasks finishes first. */
  public static Task n(Task task1, Task task2) {

    TaskCompletionSource completion = new TaskCompletionSource();

    // Both tasks share this one listener and one completion.
    Continuation completionListener = task -> l(completion, task);

    task1.continueWith(completionListener);

    task2.continueWith(completionListener);

    return completion.getTask();
  }

  /** Same as {@link #n}, with the listeners run on the given executor. */
  public static Task o(Executor executor, Task task1, Task task2) {

    TaskCompletionSource completion = new TaskCompletionSource();
    Continuation completionListener = task -> m(completion, task);

    task1.continueWith(executor, completionListener);

    task2.continueWith(executor, completionListener);

    return completion.getTask();
  }
}
