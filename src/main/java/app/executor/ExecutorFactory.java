/*
 * Creates an ExecutorService from a thread factory and an executor mode.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, ExecutorMode executorMode);
}
