package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class serving many roles: type picks the branch in each switching method, and payload must
 * hold whatever that role casts it to, or a ClassCastException follows.
 */
public final class MultiRoleHolder implements InstanceSource, ListenerHost, FailureListener, AsyncResultCallback, InitializationCompleteCallback, ListenerAction, SessionReceiver, SessionHandler, ReleaseAction, PayloadHolder, FileSerializer, SplitStrategy, AlgorithmFactory {
   public final int type;
   public static volatile MultiRoleHolder sInstance;
   public Object payload;
   public static MultiRoleHolder sSecondary;
   public static final Object LOCK = new Object();

   /**
    * Default payloads: 4 gets a CopyOnWriteArrayList, 7 an immutable empty list, 11 an
    * AtomicBoolean set to false, and every other type a 10-entry LruCache, which is what
    * loadTypeface expects.
    */
   public MultiRoleHolder(int type) {
      this.type = type;
      switch (type) {
         case 4:
            this.payload = new CopyOnWriteArrayList();
            break;
         case 7:
            this.payload = Collections.EMPTY_LIST;
            break;
         case 11:
            this.payload = new AtomicBoolean(false);
            break;
         default:
            this.payload = new LruCache<>(10);
      }

   }

   public MultiRoleHolder(Object payload, int type) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Double-checked locking; sInstance is volatile so other threads never see a half-built
    * instance. Type 0 gets the LruCache payload.
    */
   public static MultiRoleHolder getInstance() {
      if (sInstance == null) {
         synchronized(MultiRoleHolder.class) {
            if (sInstance == null) {
               sInstance = new MultiRoleHolder(0);
            }
         }
      }

      return sInstance;
   }

   /**
    * The middle argument is not used.
    */
   public MultiRoleHolder(int type, Object ignored, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public void addListener(NetworkKey networkId, ChannelListener listener) {
      ((ListenerRegistry) this.payload).addListener(networkId, listener, true);
   }

   @Override
   public void addCallback(NetworkKey networkId, ChannelCallback callback) {
      ((ListenerRegistry) this.payload).addAdapter(networkId, new CallbackAdapter(callback), true);
   }

   @Override
   public void removeListener(NetworkKey networkId, ChannelListener listener) {
      ((ListenerRegistry) this.payload).removeListener(networkId, listener, true);
   }

   @Override
   public void addOneShotListener(NetworkKey networkId, ChannelListener listener) {
      // Only this path null-checks networkId before wrapping the listener.
      networkId.getClass();
      ((ListenerRegistry) this.payload).addAdapter(networkId, new ListenerAdapter(listener), true);
   }

   @Override
   public void transferListener(NetworkKey fromNetworkId, NetworkKey toNetworkId, ChannelCallback callback) {
      ((ListenerRegistry) this.payload).transferListener(fromNetworkId, toNetworkId, callback, true);
   }

   @Override
   public void handleResult(Object result) {
      switch (this.type) {
         case 8: {
            String url = (String) result;
            AdWebView webView = (AdWebView) this.payload;
            zzv pingConfig = null;
            if (webView.getAdConfig() != null) {
               pingConfig = webView.getAdConfig().pingConfig;
            }

            (new zzbt(webView.getContext(), webView.getVersionInfo().afmaVersion, url, null, pingConfig)).zzb();
            return;
         }
         case 16: {
            NativeAdLoader loader = (NativeAdLoader) this.payload;
            NativeAdState state = loader.state;
            AdWebView webView = (AdWebView) result;
            // The web view is stored and the pending future read under separate locks on the
            // state.
            synchronized(state) {
               state.webView = webView;
            }

            NativeAdState currentState = loader.state;
            PendingFuture pending;
            synchronized(currentState) {
               pending = currentState.pendingFuture;
            }

            OmidSession session = loader.createOmidSession("Google", true);
            if (session != null && pending != null) {
               pending.complete(session);
            } else if (pending != null) {
               pending.cancel(false);
            }

            return;
         }
         case 18: {
            String message = (String) result;
            // Both the success and error paths lock this, so their tracker updates never
            // interleave.
            synchronized(this) {
               InitTracker tracker = (InitTracker) this.payload;
               tracker.completed = true;
               // Elapsed milliseconds on the monotonic clock, e.g. start 1000 and now 3500 records
               // 2500; the int cast overflows only after about 24.8 days.
               tracker.recordInitResult("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "", true);
               tracker.callbackExecutor.execute(new InitResultTask(4, this, message));
            }
            return;
         }
         case 19:
            AdResult adResult = (AdResult) result;
            ((ResultForwarder) this.payload).target.onResult(adResult);
            return;
         case 20:
            SQLiteDatabase database = (SQLiteDatabase) result;

            try {
               ((DatabaseAction) this.payload).apply(database);
            } catch (Exception e) {
               String message = String.valueOf(e.getMessage());
               zzo.zzf("Error executing function on offline signal database: ".concat(message));
            }
            return;
         default:
            ((PendingAction) this.payload).run();
      }
   }

   @Override
   public void handleError(Throwable error) {
      String message;
      // The listed types ignore errors.
      switch (this.type) {
         case 9:
         case 13:
         case 14:
         case 15:
         case 17:
         case 19:
         default:
            break;
         case 8:
            zzt.zzh().logError("DefaultGmsgHandlers.attributionReportingManager", error);
            break;
         case 18:
            synchronized(this) {
               InitTracker tracker = (InitTracker) this.payload;
               tracker.completed = true;
               ((WallClock) zzt.zzk()).getClass();
               long now = SystemClock.elapsedRealtime();
               tracker.recordInitResult("com.google.android.gms.ads.MobileAds", (int) (now - tracker.startTime), "Internal Error.", false);
               // The future fails with a bare Exception; the message is recorded only through
               // recordInitResult.
               tracker.resultFuture.setException(new Exception());
               // This break leaves the switch; without it control would fall into case 16.
               break;
            }
         case 16:
            Flag flag = Flags.reportOmidDisplayErrors;
            if ((Boolean)zzba.zzc().get(flag)) {
               zzt.zzh().reportError("omid native display exp", error);
            }
            break;
         case 20:
            message = String.valueOf(error.getMessage());
            zzo.zzf("Failed to get offline signal database: ".concat(message));
      }

   }

   @Override
   public Object get() {
      Context context = (Context)((ContextSupplier)this.payload).get();
      String packageName = context.getPackageName();
      // A null package name goes to Checks.reportNull; null is returned only if that call returns.
      if (packageName != null) {
         return packageName;
      } else {
         Checks.reportNull("Cannot return null from a non-@Nullable @Provides method");
         return null;
      }
   }

   @Override
   public void release() {
      // Every type but 17 clears the owner's session under its lock without destroying it.
      switch (this.type) {
         default:
            SessionOwner owner = (SessionOwner)this.payload;
            synchronized(owner) {
               owner.currentSession = null;
            }
            break;
         case 17:
            ((DisposableResource) this.payload).dispose();
      }

   }

   @Override
   public zzea getAdSizeInfo() throws AdapterException {
      try {
         return ((AdapterProxy)((AdapterHolder) this.payload).adapter).getAdSizeInfo();
      } catch (RemoteException e) {
         // The remote failure is rethrown wrapped as an AdapterException.
         throw new AdapterException(e);
      }
   }

   @Override
   public void setCurrentSession(Source source) {
      AdSession session = (AdSession)source;
      SessionOwner owner = (SessionOwner)this.payload;
      // The previous session is destroyed before the new one is installed, so at most one stays
      // live. The start task is queued before start() is called.
      synchronized(owner) {
         AdSession previous = owner.currentSession;
         if (previous != null) {
            previous.destroy();
         }

         owner.currentSession = session;
         AdWebView webView = session.webView;
         if (webView != null) {
            webView.attachSessionOwner(owner);
         }

         owner.scheduler.submit(new SessionStartTask(session, owner, owner.scheduler, owner.clientContext));
         session.start();
      }
   }

   /**
    * Inside the cache window a timeout falls back to the cached signal. For example, with
    * lastSignalTime 10000 and ttl 5000, calls up to 15000 inclusive use the cache and
    * cachedTimeoutMs.
    */
   public String getAdSignal(Context context) {
      SignalEngine engine = (SignalEngine) this.payload;
      CallTracker tracker = engine.callTracker;
      ErrorReporter reporter = engine.errorReporter;
      long lastSignalTime = engine.lastSignalTime;
      boolean useCache = false;
      if (engine.cacheEnabled) {
         long now = System.currentTimeMillis();
         long ttl = engine.cacheTtlMs;
         if (now - lastSignalTime <= ttl) {
            useCache = true;
         }
      }

      ReportedEvent event = reporter.startEvent(3);
      String signal;

      try {
         event.begin();
         EngineHolder holder = engine.engineHolder;
         EngineFuture engineFuture;
         synchronized(holder) {
            engineFuture = holder.engineFuture;
            if (engineFuture == null) {
               // Throws NullPointerException when no engine is loaded yet; the Throwable clause
               // records it and rethrows.
               throw null;
            }
         }

         // The transform runs on the completing thread; get blocks the caller for at most the
         // chosen timeout.
         signal = (String) AdSizes.transform(engineFuture, new SignalFunction(14, engine, context), DirectExecutor.INSTANCE)
               .get(useCache ? engine.cachedTimeoutMs : engine.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         // Failure results are short code strings rather than signals, so callers must tell them
         // apart.
         if (!useCache) {
            reporter.report(56);
            signal = Integer.toString(17);
         } else {
            signal = ((CachedSignalSource)engine.cachedSignalSource.get()).signalAt(lastSignalTime);
         }
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         event.fail(cause != null ? cause : e);
         signal = Integer.toString(3);
      } catch (InterruptedException e) {
         // Restores the interrupt status so the caller can still see it.
         Thread.currentThread().interrupt();
         event.fail(e);
         signal = "";
      } catch (Throwable e) {
         event.fail(e);
         throw e;
      } finally {
         // Runs on every path, including a rethrow, so the event and tracker are always closed.
         event.end();
         tracker.finish();
      }

      return signal;
   }

   @Override
   public void dispatchTo(Object listener) {
      switch (this.type) {
         // The listener argument is ignored; only the payload engine is released.
         case 9:
            EngineInstance instance = (EngineInstance)listener;
            zze.zza("Releasing engine reference.");
            ((EngineReference) this.payload).engine.release();
            break;
         case 12:
         // Unknown types treat the payload as AdMetadata.
         default:
            ((AdMetadataListener) listener).onAdMetadata((AdMetadata) this.payload);
            break;
         case 13:
            ((AdFailureListener) listener).onAdFailed((com.google.android.gms.ads.internal.client.zze) this.payload);
            break;
         case 14:
            ((AdEventListener) listener).onAdEvent((com.google.android.gms.ads.internal.client.zzt) this.payload);
      }

   }

   /**
    * Same flow as getAdSignal but without the cache window; a timeout reports 58.
    */
   public String getViewSignal(Context context, String requestKey, View view) {
      SignalEngine engine = (SignalEngine) this.payload;
      CallTracker tracker = engine.callTracker;
      ErrorReporter reporter = engine.errorReporter;
      ReportedEvent event = reporter.startEvent(5);
      String signal;

      try {
         event.begin();
         EngineHolder holder = engine.engineHolder;
         EngineFuture engineFuture;
         synchronized(holder) {
            engineFuture = holder.engineFuture;
            if (engineFuture == null) {
               throw null;
            }
         }

         signal = (String) AdSizes.transform(engineFuture, new ViewSignalFunction(7, engine, context, view, requestKey), DirectExecutor.INSTANCE)
               .get(engine.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         reporter.report(58);
         signal = Integer.toString(17);
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         event.fail(cause != null ? cause : e);
         signal = Integer.toString(3);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         event.fail(e);
         signal = "";
      } catch (Throwable e) {
         event.fail(e);
         throw e;
      } finally {
         event.end();
         tracker.finish();
      }

      return signal;
   }

   @Override
   public void onInitializationSucceeded() {
      try {
         ((InitializationListener) this.payload).notifySucceeded();
      } catch (RemoteException e) {
         // The remote call failing is logged and swallowed.
         zzo.zzg("", e);
      }

   }

   @Override
   public void writeBytes(Object value, FileOutputStream byteStream) throws IOException {
      byteStream.write((byte[])value);
   }

   @Override
   public Object toByteArray() {
      // Returns the payload array itself, so changes to it change this holder's payload.
      return (byte[])this.payload;
   }

   @Override
   public Object readBytes(FileInputStream inputStream) {
      try {
         return StreamUtils.readAll(inputStream);
      } catch (IOException e) {
         // The method declares no checked exception, so the IOException is wrapped.
         throw new SerializationException("Cannot read bytes.", e);
      }
   }

   public MultiRoleHolder(Context context, AdTaskExecutor executor, SignalConfig config) {
      this.type = 1;
      // Rejects a null context or executor before the component is built.
      context.getClass();
      executor.getClass();
      SignalComponent component = new SignalComponent(executor, context, config);
      this.payload = (SignalEngine)((SignalEngineProvider)component.engineProvider).get();
   }

   /**
    * Typefaces are cached by asset path; a failed load caches Typeface.DEFAULT, so that path is
    * not retried. The payload must be the LruCache.
    */
   public Typeface loadTypeface(Application application, String assetPath) {
      LruCache cache = (LruCache) this.payload;
      Typeface cached = (Typeface)cache.get(assetPath);
      if (cached != null) {
         return cached;
      }

      Context context = application.getApplicationContext();
      Typeface typeface;
      try {
         // The asset is copied into the files directory once and loaded from there
         File file = new File(context.getFilesDir(), assetPath.replace("/", "_"));
         if (!file.exists()) {
            try (InputStream input = context.getAssets().open(assetPath);
                 FileOutputStream output = new FileOutputStream(file)) {
               byte[] buffer = new byte[4096];

               int read;
               while((read = input.read(buffer)) != -1) {
                  output.write(buffer, 0, read);
               }
            }
         }

         typeface = Typeface.createFromFile(file);
         if (typeface == null) {
            throw new Exception("createFromFile retornou null");
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("Erro ao carregar fonte: ");
         message.append(assetPath);
         message.append(" - ");
         message.append(e.getMessage());
         Log.e("TypefaceRepository", message.toString());
         typeface = Typeface.DEFAULT;
      }

      cache.put(assetPath, typeface);
      return typeface;
   }

   @Override
   public Object createCipher(String algorithm) throws GeneralSecurityException {
      // Providers are tried in this order and missing ones are skipped. The first that creates the
      // algorithm wins.
      String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
      ArrayList providers = new ArrayList();

      for(int i = 0; i < 3; ++i) {
         Provider provider = Security.getProvider(providerNames[i]);
         if (provider != null) {
            providers.add(provider);
         }
      }

      Iterator iterator = providers.iterator();
      Exception firstError = null;

      while(iterator.hasNext()) {
         Provider provider = (Provider)iterator.next();

         try {
            ProviderAlgorithmFactory factory = (ProviderAlgorithmFactory) this.payload;
            Object instance = factory.create(algorithm, provider);
            return instance;
         } catch (Exception e) {
            if (firstError == null) {
               firstError = e;
            }
         }
      }

      // The first failure becomes the cause; it is null when none of the providers is installed.
      throw new GeneralSecurityException("No good Provider found.", firstError);
   }

   public void recordTouch(MotionEvent event) {
      TouchTracker tracker = ((SignalEngine) this.payload).touchTracker;
      TouchCollector collector = (TouchCollector) tracker.currentCollector.get();
      // A touch with no current collector is reported and dropped.
      if (collector == null) {
         tracker.errorReporter.report(54);
      } else {
         collector.onTouch(event);
      }

   }

   @Override
   public void onInitializationFailed(String error) {
      try {
         ((InitializationListener) this.payload).notifyFailed(error);
      } catch (RemoteException e) {
         zzo.zzg("", e);
      }

   }

   @Override
   public Iterator matchIterator(TextSplitter splitter, CharSequence sequence) {
      // The splitter argument is not used; matching uses the strategy's pattern.
      PatternSplitStrategy strategy = (PatternSplitStrategy) this.payload;
      MatcherAdapter matcher = new MatcherAdapter(strategy.pattern.matcher(sequence));
      return new SplitIterator(sequence, matcher, 1);
   }

   @Override
   public void onFailure(Exception exception) {
      AdRequestTask task = (AdRequestTask) this.payload;
      // Restores the interrupt flag before logging, so the interrupt is not lost.
      if (exception instanceof InterruptedException) {
         Thread.currentThread().interrupt();
      }

      ((EventLogger) task.eventLogger).log(2025, -1L, exception);
   }

   /**
    * Fixes type 9 and rejects a null reference.
    */
   public MultiRoleHolder(EngineReference engineReference) {
      this.type = 9;
      Objects.requireNonNull(engineReference);
      this.payload = engineReference;
   }

   private final void swallowFirst(Throwable error) {
   }

   private final void swallowSecond(Throwable error) {
   }

   /**
    * Fixes type 18 and rejects a null tracker.
    */
   public MultiRoleHolder(InitTracker initTracker) {
      this.type = 18;
      Objects.requireNonNull(initTracker);
      this.payload = initTracker;
   }
}
