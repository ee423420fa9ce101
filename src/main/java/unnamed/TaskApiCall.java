/*
 * Runs one client operation as a task-backed API call and routes every outcome into a
 * TaskCompletion. run hands the client and completion to the operation's inner Acceptor, and
 * failures become exceptions on that completion. complete records the completion in the result map
 * and queues a ResultRunnable on the completion's task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class TaskApiCall extends TaskApiCallBase {
    public final TaskCompletion callback;
    public final TaskOperation operation;
    public final ResultHandler resultHandler;

    public TaskApiCall(int sourceId, TaskOperation operation, TaskCompletion completion, DefaultResultHandler resultHandler) {
        super(sourceId);
        this.callback = completion;
        this.operation = operation;
        this.resultHandler = resultHandler;
        // Source id 2 may not use an auto-resolving operation: the warning is logged and throw
        // null raises NullPointerException.
        if (sourceId == 2 && operation.autoResolve) {
            Logger.warn("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public boolean canAutoResolve(ClientRequest request) {
        return this.operation.autoResolve;
    }

    @Override
    public Feature[] getRequiredFeatures(ClientRequest request) {
        return this.operation.features;
    }

    @Override
    public void fail(Status e) {
        // The result handler turns the Status into an exception before it reaches the completion.
        Exception driverException = resultHandler.getException(e);
        callback.setException(driverException);
    }

    @Override
    public void failWithException(Exception e) {
        callback.setException(e);
    }

    @Override
    public void run(ClientRequest sessionRef) {
        try {
            TaskCompletion callback = this.callback;
            try {
                ((Acceptor)  ((TaskOperation) operation.delegate).delegate).accept(sessionRef.client, callback);
            } catch (DeadObjectException deadObjectException) {
                // DeadObjectException is a RemoteException, so it is caught first and rethrown
                // instead of being turned into a failed Status.
                throw deadObjectException;
            } catch (RemoteException remoteException) {
                fail(TaskApiCallBase.statusFromException(remoteException));
            } catch (RuntimeException runtimeException) {
                callback.setException(runtimeException);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void complete(ResultMap resultMap, boolean z) {
        ((Map) resultMap.results).put(this.callback, Boolean.valueOf(z));
        TaskSource source = callback.task;
        ExecutingTask executingTask = new ExecutingTask(CompletionExecutors.DEFAULT, new ResultRunnable(5, resultMap, callback));
        // The result is recorded before the runnable is queued, and drain then runs the queued
        // work.
        source.queue.enqueue(executingTask);
        source.drain();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
