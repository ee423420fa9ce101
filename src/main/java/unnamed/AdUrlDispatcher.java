/*
 * Sends each tracking URL in a list straight to the ping sender or, when the config defers pings,
 * stores it in the offline queue's database as a timestamped record. A second path turns each URL
 * into a future, through the signal resolver when a flag allows, and runs a callback on the shared
 * executor once it completes. All collaborators are set once in the constructor.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdUrlDispatcher {
   public final OfflinePingQueue eventQueue;
   public final UrlSignalResolver signalManager;
   public final PingSender loader;
   public final PingListener callbacks;
   public final AdConfig config;
   public final AdRequestInfo adState;

   public AdUrlDispatcher(PingSender loader, OfflinePingQueue eventQueue, AdConfig config, AdRequestInfo adState, UrlSignalResolver signalManager, PingListener callbacks) {
      this.config = config;
      this.adState = adState;
      this.loader = loader;
      this.eventQueue = eventQueue;
      this.signalManager = signalManager;
      this.callbacks = callbacks;
   }

   /**
    * Each URL is handled on its own, so three URLs give three sends or three stored records, and
    * an empty list does nothing.
    */
   public final void forwardEvents(ArrayList urls, PingContext context) {
      Iterator iterator = urls.iterator();

      while(iterator.hasNext()) {
         String url = (String)iterator.next();
         // The deferPings setting is read again for every URL rather than once per call.
         if (!this.config.deferPings) {
            this.loader.sendPing(url, this.config.pingConfig, this.callbacks, context);
         } else {
            // Pings are stored with a timestamp and sent later
            String adUnitId = this.adState.adUnitId;
            OfflinePingQueue queue = this.eventQueue;
            queue.getClass();
            ((WallClock) zzt.zzk()).getClass();
            // The timestamp is wall-clock milliseconds taken separately for each URL.
            long timestamp = System.currentTimeMillis();
            StoredPing ping = new StoredPing(timestamp, adUnitId, url, 2);
            PingDatabase database = queue.database;
            database.getClass();
            database.execute(new PingTask(29, database, ping));
         }
      }

   }

   public final void collectSignals(ArrayList urls, int eventType) {
      Iterator iterator = urls.iterator();

      while(iterator.hasNext()) {
         String url = (String)iterator.next();
         Flag flag = Flags.resolveSignalUrls;
         ListenableFuture future;
         // The URL goes to the resolver only if both the flag and canResolve pass. Otherwise
         // AdSizes.futureOf wraps it, so every URL still gets a listener.
         if ((Boolean)zzba.zzc().get(flag) && UrlSignalResolver.canResolve(url)) {
            future = this.signalManager.resolve(url, zzay.zzh());
         } else {
            future = AdSizes.futureOf(url);
         }

         // The event type passed in is carried into the callback for each URL's result.
         DispatchCallback callback = new DispatchCallback(this, eventType, 9);
         AdTaskExecutor executor = AdExecutors.shared;
         future.addListener(new FutureListenerRunnable(0, future, callback), executor);
      }

   }
}
