/*
 * Keeps a FIFO queue of futures submitted ahead of time. Each getFuture tops the queue up to at
 * least one entry and then takes the oldest.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

public final class FuturePool {
  
  public final LinkedBlockingDeque pool =
      new LinkedBlockingDeque<>();
  public final Callable factory;
  public final FutureExecutor futureFactory;

  public FuturePool(PooledTask factory, FutureExecutor futureFactory) {
    this.factory = factory;
    this.futureFactory = futureFactory;
  }

  // Submits new tasks until the pool holds poolSize pending futures.
  public final synchronized void fillTo(int poolSize) {
    // N is computed once. For poolSize 3 and size 1, two tasks are submitted. If the pool already
    // holds poolSize or more, N is at most 0 and nothing is added.
    for (int i = 0, N = poolSize - pool.size(); i < N; i++) {
      pool.add(((CallableExecutor) futureFactory).submit(factory));
    }
  }

  public final synchronized ListenableFuture getFuture() {
    fillTo(1);
    // poll takes the head, which is the oldest submission, because add appends at the tail.
    return (ListenableFuture) pool.poll();
  }
}
