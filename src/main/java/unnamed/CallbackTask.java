package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class CallbackTask extends BackgroundTask {
    public final ResultCallback callback;

    public CallbackTask(Context context, ExecutorService executorService, ResultCallback callback) {
        super(context, executorService, new ResultSource(), false);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int code, long value) {
        // Every outcome reaches the one callback. Failures fill the exception slot, messages fill
        // the message slot, and success leaves both null.
        this.callback.onResult(code, value, null, null);
        new ResultSource().setResult(Boolean.TRUE);
    }

    @Override
    public final void onFailure(int code, long value, Exception exception) {
        this.callback.onResult(code, value, exception, null);
        new ResultSource().setResult(Boolean.TRUE);
    }

    @Override
    public final void onMessage(int code, String message) {
        // Messages carry no numeric value, so -1 is passed in its place.
        this.callback.onResult(code, -1, null, message);
        new ResultSource().setResult(Boolean.TRUE);
    }
}
