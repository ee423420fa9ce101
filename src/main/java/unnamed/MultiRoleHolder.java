/*
 * Holds one payload whose kind depends on an integer type code, and has a lazily created shared
 * instance that caches typefaces. The shared instance uses type 0, which gets the default
 * ten-entry LruCache, and loadTypeface casts the payload to LruCache. Each font asset is copied
 * into the files directory once, then loaded from that copy and cached by its asset path.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiRoleHolder {
   public final int type;
   public static volatile MultiRoleHolder sInstance;
   public Object payload;
   public static MultiRoleHolder sSecondary;
   public static final Object LOCK = new Object();

   public MultiRoleHolder(int type) {
      this.type = type;
      // Codes 4, 7 and 11 get a copy-on-write list, the shared empty list and a false
      // AtomicBoolean. Any other code, including 0, gets a ten-entry LruCache.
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

   public static MultiRoleHolder getInstance() {
      // The volatile field lets the unlocked first check see a fully built instance. The second
      // check inside the lock stops two threads from each creating one.
      if (sInstance == null) {
         synchronized(MultiRoleHolder.class) {
            if (sInstance == null) {
               sInstance = new MultiRoleHolder(0);
            }
         }
      }

      return sInstance;
   }

   public MultiRoleHolder(int type, Object ignored, Object payload) {
      this.type = type;
      this.payload = payload;
   }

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
            } catch (IOException e) {
               // A partly written copy is deleted before rethrowing, so the next call copies again
               // instead of loading a truncated file.
               file.delete();
               throw e;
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
         // On any failure the default typeface is returned and also cached. Later calls for the
         // same path then get the default without retrying while the entry stays.
         typeface = Typeface.DEFAULT;
      }

      cache.put(assetPath, typeface);
      return typeface;
   }

   private final void swallowFirst(Throwable error) {
   }

   private final void swallowSecond(Throwable error) {
   }

}
