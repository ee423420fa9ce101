/*
 * Starts an activity under Robolectric and idles the main looper for four seconds so timers and
 * posted work run. It prints the action bar title and every visible, non-empty TextView, then
 * follows the activity started next, visiting at most three screens in all.
 */
package elementare.frases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, and prints what each screen shows. Not part of the test
 * suite: run it by name (README). -Dactivity=CLASS starts that activity instead of the launcher,
 * -Dextras=key=value;key=value gives it string extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Intent intent;
        // An empty or missing property means the launcher activity is started.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher match is used. An empty result throws IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            intent = main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            // The name must be a fully qualified activity class inside the app.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            // Each pair is split at its first '=', so "a=b;c=d=e" gives a = "b" and c = "d=e".
            // Pairs with no '=' or an empty key, including the lone "" from an empty property, are
            // skipped.
            for (String pair : System.getProperty("extras", "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // Follows the screens the app moves on to by itself, a few at most.
        for (int hop = 0; hop < 3 && intent != null; hop++) {
            // A class that is not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // idleFor advances the paused clock as well as running queued work, so delayed
            // runnables such as a splash timeout fire within this window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            System.out.println("== " + type.getName());
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
            }
            print(activity.getWindow().getDecorView());
            // Only the first queued start is followed. A screen that starts several activities has
            // the others ignored.
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent without an explicit component, such as an implicit share, ends the walk.
            if (intent != null && intent.getComponent() != null) {
                System.out.println("moves on to: " + intent.getComponent().getClassName()
                        + (activity.isFinishing() ? " (and finishes)" : ""));
            } else {
                intent = null;
            }
        }
    }

    private static void print(View view) {
        // isShown is false for a view whose ancestors are hidden too, so returning here skips
        // whole hidden subtrees.
        if (!view.isShown()) return;
        // Texts are printed depth-first, in child index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
