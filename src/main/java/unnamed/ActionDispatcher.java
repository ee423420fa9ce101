package unnamed;

import android.animation.Animator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.StaticLayout;
import android.util.Log;
import android.view.View;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.encoders.EncodingException;

import elementare.frases.presentation.categorias.CategsTabsActivity;
import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.splash.SplashActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ActionDispatcher implements AccessibilityViewCommand, TabLayoutMediator.TabConfigurationStrategy, ActionCallback, ActionListener, InputConnectionCompat.OnCommitContentListener, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, AnimatableView.Listener, SplashScreen.KeepOnScreenCondition, StaticLayoutBuilderConfigurer, ActionSource {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ActionListener
    public void onFinished(boolean z) {
        ClickDispatcher dispatcher;
        switch (this.kind) {
            case 4: {
                DiariasActivity diariasActivity = (DiariasActivity) this.target;
                int version = DiariasActivity.version;
                diariasActivity.finish();
                return;
            }
            default: {
                EditorTextoActivity editorTextoActivity = (EditorTextoActivity) this.target;
                int version = EditorTextoActivity.version;
                if (z) {
                    AdManager adManager = AdManager.getInstance();
                    adManager.requested = true;
                    dispatcher = new ClickDispatcher(adManager, 1);
                    ClickDispatcher clickDispatcher = adManager.pendingDismiss;
                    if (clickDispatcher != null) {
                        adManager.handler.removeCallbacks(clickDispatcher);
                    }
                    adManager.pendingDismiss = dispatcher;
                    adManager.handler.post(dispatcher);
                }
                editorTextoActivity.finish();
                return;
            }
        }
    }

    public BackendResponse sendRequest(Binding binding) throws IOException {
        FirebaseMessagingManager firebaseMessagingManager = (FirebaseMessagingManager) this.target;
        URL url = (URL) binding.url;
        String tag = Logs.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(firebaseMessagingManager.threadDispatcher);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9".concat(" android/"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) binding.id;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            firebaseMessagingManager.context.encode((BackendRequest) binding.authResult, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e3) {
            Logs.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e3);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e4) {
            Logs.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e4);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String tag2 = Logs.tag("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        Logs.logd("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logs.logd("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                return new BackendResponse(responseCode, null, GsonUtil.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis);
            }
        }
        return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    @Override // com.google.android.material.internal.StaticLayoutBuilderConfigurer
    public void configure(StaticLayout.Builder builder) {
        TextInputLayout.b((TextInputLayout) this.target, builder);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 14: {
                EventStore eventStore = (EventStore) (MetricsStore) this.target;
                eventStore.getClass();
                int i = DroppedEventsResult.ROW_LIMIT;
                Accumulator accumulator = new Accumulator(1);
                accumulator.first = null;
                accumulator.entries = new ArrayList<>();
                accumulator.last = null;
                accumulator.label = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase openDatabase = eventStore.openDatabase();
                openDatabase.beginTransaction();
                DroppedEventsResult droppedEventsResult;
                try {
                    droppedEventsResult = (DroppedEventsResult) EventStore.query(openDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedRowCallback(eventStore, hashMap, accumulator, 4));
                    openDatabase.setTransactionSuccessful();
                } finally {
                    openDatabase.endTransaction();
                }
                return droppedEventsResult;
            }
            case 15: {
                EventStore eventStore = (EventStore) (ExecutorHolder) this.target;
                long now = eventStore.clock.now() - eventStore.config.retentionMs;
                SQLiteDatabase openDatabase = eventStore.openDatabase();
                openDatabase.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(now)};
                    Cursor rawQuery = openDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            eventStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        rawQuery.close();
                    }
                    delete = openDatabase.delete("events", "timestamp_ms < ?", strArr);
                    openDatabase.setTransactionSuccessful();
                } finally {
                    openDatabase.endTransaction();
                }
                return Integer.valueOf(delete);
            }
            case 16: {
                EventStore eventStore = (EventStore) ((ExecutorRef) this.target).executor;
                SQLiteDatabase openDatabase = eventStore.openDatabase();
                openDatabase.beginTransaction();
                try {
                    openDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    openDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.now()).execute();
                    openDatabase.setTransactionSuccessful();
                } finally {
                    openDatabase.endTransaction();
                }
                return null;
            }
            default: {
                Wrapper wrapper = (Wrapper) this.target;
                SQLiteDatabase openDatabase = ((EventStore) (ExecutorHolder) wrapper.holder).openDatabase();
                openDatabase.beginTransaction();
                Iterable iterable;
                try {
                    iterable = (List) EventStore.query(openDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DbExecutor(19));
                    openDatabase.setTransactionSuccessful();
                } finally {
                    openDatabase.endTransaction();
                }
                for (TransportContext transportContext : (Iterable<TransportContext>) iterable) {
                    ((Scheduler) wrapper.dispatcher).dispatch(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        String[] strArr = (String[]) this.target;
        int i2 = CategsTabsActivity.tabCount;
        if (i == 0) {
            tab.setText(strArr[0]);
        } else if (i == 1) {
            tab.setText(strArr[1]);
        }
    }

    @Override // com.google.android.material.shape.MaterialShapeDrawable.OnCornerSizeChangeListener
    public void onCornerSizeChange(float f) {
        MaterialButton.b((MaterialButton) this.target, f);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        switch (this.kind) {
            case 7:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        return !((SplashActivity) this.target).timedOut;
    }
}
