/*
 * Static asset reader: it opens assets/<name>.json, copies it in 4 KB chunks into memory and
 * decodes it as UTF-8.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the app's JSON assets. */
public class Base {

    // Text of assets/<name>.json, or null when it can't be read.
    public static String loadText(Context context, String name) {
        try (InputStream in = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the whole file is read keeps multi-byte characters intact across
            // chunk edges.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Any failure, including a missing file, yields null, so callers must check for it.
            return null;
        }
    }
}
