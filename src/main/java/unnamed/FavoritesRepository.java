/*
 * Reads and writes the favourites list, kept as JSON text in private shared preferences. A save
 * first records the deduplicated set in a static map shared by every instance, then queues the
 * write on one background thread. Reads prefer that recorded set, so a save is visible at once to
 * every repository, even before it reaches disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one store of favourite phrases, oldest first (a JSON array in the "favoritos"
 * preferences). Saves are written on a background thread; until then getAll reads the pending set.
 */
public final class FavoritesRepository {

    public static final ConcurrentHashMap<String, LinkedHashSet<String>> pendingWrites = new ConcurrentHashMap<>();
    /**
     * A single thread runs queued writes one at a time, in the order they were submitted.
     */
    public static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public final SharedPreferences prefs;

    public FavoritesRepository(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("favoritos", Context.MODE_PRIVATE);
    }

    public ArrayList<String> getAll() {
        LinkedHashSet<String> pending = pendingWrites.get("favoritos");
        if (pending != null) {
            // Returns a copy, so callers may change the list freely.
            return new ArrayList<>(pending);
        }
        ArrayList<String> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("favoritos", "[]"));
            for (int i = 0; i < array.length(); i++) {
                favorites.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A broken store reads as the entries parsed so far.
        }
        return favorites;
    }

    public void saveFavorites(ArrayList<String> favorites) {
        // Duplicates collapse to their first position; for example, [a, b, a] becomes {a, b}.
        LinkedHashSet<String> set = new LinkedHashSet<>(favorites);
        pendingWrites.put("favoritos", set);
        writer.execute(new ActionRunner(4, this, set));
    }

    public void writeFavorites(LinkedHashSet<String> favorites) {
        // The newest pending set wins, so an older write never lands after a newer save.
        LinkedHashSet<String> latest = pendingWrites.get("favoritos");
        // commit blocks until the text is stored, so this belongs on a background thread such as
        // writer.
        prefs.edit().putString("favoritos", new JSONArray(latest != null ? latest : favorites).toString()).commit();
    }
}
