/*
 * Hands out an ExecutorFactory through getFactory, read from a volatile field that starts as the
 * default factory. The default builds fixed-size thread pools on an unbounded queue whose idle
 * threads all time out, and wraps each pool so callers cannot reconfigure it.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactories {

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();

    /**
     * volatile, so a factory written by one thread is seen by getFactory on any other thread.
     */
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override // app.executor.ExecutorFactory
        public ExecutorService createExecutor(ThreadFactory threadFactory, ExecutorMode executorMode) {
            // Every executor from the default factory has one thread; executorMode plays no part
            // in the pool it builds.
            return createFixedExecutor(1, threadFactory, executorMode);
        }

        public ExecutorService createFixedExecutor(int threadCount, ThreadFactory threadFactory, ExecutorMode executorMode) {
            // Core and maximum sizes match and the queue is unbounded, so extra tasks wait instead
            // of adding threads: with threadCount 1, three submitted tasks run one after another.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Idle core threads are released after the keep-alive time.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // The wrapper hides ThreadPoolExecutor's setters, so callers cannot change the pool
            // size or timeout.
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }
    }
}
