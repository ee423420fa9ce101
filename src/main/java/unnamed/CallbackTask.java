/*
 * Adapts BackgroundTask outcomes to one ResultCallback. Success, failure and message events each
 * forward their data to onResult and then set the shared ResultSource to Boolean.TRUE, so the
 * callback always runs before the result is marked.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class CallbackTask extends BackgroundTask {
    public final ResultCallback callback;
    public final ResultSource resultSource;

    public CallbackTask(Context context, ExecutorService executorService, ResultCallback callback) {
        // The public constructor makes a new ResultSource and gives that same instance to the
        // superclass and to the resultSource field.
        this(context, executorService, callback, new ResultSource());
    }

    private CallbackTask(Context context, ExecutorService executorService, ResultCallback callback, ResultSource resultSource) {
        super(context, executorService, resultSource, false);
        this.callback = callback;
        this.resultSource = resultSource;
    }

    @Override
    public final void onSuccess(int code, long value) {
        this.callback.onResult(code, value, null, null);
        this.resultSource.setResult(Boolean.TRUE);
    }

    @Override
    public final void onFailure(int code, long value, Exception exception) {
        this.callback.onResult(code, value, exception, null);
        this.resultSource.setResult(Boolean.TRUE);
    }

    @Override
    public final void onMessage(int code, String message) {
        // A message has no numeric value, so -1 fills that slot and the exception is passed as
        // null.
        this.callback.onResult(code, -1, null, message);
        this.resultSource.setResult(Boolean.TRUE);
    }
}
