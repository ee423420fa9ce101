/*
 * Static readers over the bundled phrase data; randomPhrase gathers every category's phrases
 * through readPhrases and picks one.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Random;

/** Picks phrases from the shipped data: every main.json category whose code names a phrase file. */
public final class PhraseProvider {

    public static String randomPhrase(Context context) {
        ArrayList<String> all = new ArrayList<>();
        String main = Base.loadText(context, "main");
        // No main text means no phrases, answered as an empty string.
        if (main == null) return "";
        try {
            JSONArray categories = new JSONObject(main).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                all.addAll(readPhrases(context, categories.getJSONObject(i).optString("code")));
            }
        } catch (JSONException e) {
            // A broken main.json gives the phrases read before the failure.
        }
        // The pick is uniform over all phrases, so bigger categories are chosen more often: with
        // 30 and 10 phrases, the first category is picked 3 times in 4.
        return all.isEmpty() ? "" : all.get(new Random().nextInt(all.size()));
    }

    // Phrases of assets/<name>.json (a JSON array of strings); empty when missing or broken.
    public static ArrayList<String> readPhrases(Context context, String name) {
        ArrayList<String> phrases = new ArrayList<>();
        String text = Base.loadText(context, name);
        if (text == null) return phrases;
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                phrases.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Unlike randomPhrase, a parse failure here drops the entries already read.
            return new ArrayList<>();
        }
        return phrases;
    }
}
