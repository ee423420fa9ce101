/*
 * Provides static helpers. Null checks go through getClass, which throws NullPointerException on
 * null. Others assemble strings and StringBuilders in fixed argument orders, or do small
 * arithmetic. One builds a Firebase FieldDescriptor with a protobuf tag. closeQuietly releases
 * several kinds of resources and rethrows any failure unchecked through sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateReaderKt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Helpers {
    public static void requireNonNulls(CharSequence a, CharSequence b, CharSequence c) {
        // Checks run left to right, so when several arguments are null the exception comes from
        // the first.
        a.getClass();
        b.getClass();
        c.getClass();
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static int decrement(int x) {
        // throw null raises NullPointerException, so 0 is rejected. Any other value drops by one:
        // 1 becomes 0 and 7 becomes 6. ProtoMessage2 uses this to turn its method code into a
        // switch index.
        if (x == 0) throw null;
        return x - 1;
    }

    public static float lerpScaled(float t, float y0, float y1, float min) {
        // Shifts t by y0, scales by y1 and adds min. For t 3, y0 1, y1 2 and min 5, the result is
        // (3 - 1) * 2 + 5 = 9.
        return (t - y0) * y1 + min;
    }

    public static KeyNotFound keyNotFound(String key) {
        SavedStateReaderKt.keyOrValueNotFoundError(key);
        return new KeyNotFound();
    }

    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        // Attaches the tag as a property through AtProtobuf, then builds the descriptor, so the
        // builder passed in is finished here.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String appendInt(int v, String prefix) {
        return new StringBuilder(prefix).append(v).toString();
    }

    public static String appendIntAndSuffix(int v, String prefix, String suffix) {
        return new StringBuilder(prefix).append(v).append(suffix).toString();
    }

    /**
     * Appends the RecyclerView's exception label and returns the builder's whole text, not just
     * the label.
     */
    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }

    public static String appendFragment(String prefix, Fragment f, String suffix) {
        return new StringBuilder(prefix).append(f).append(suffix).toString();
    }

    public static String concat(String a, String b) {
        return (a) + (b);
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * These append helpers write into the caller's builder, which keeps the appended text, and
     * return its full contents.
     */
    public static String appendIntString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendStringInt(StringBuilder sb, String a, int b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendStringIntString(StringBuilder sb, String a, int b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringIntStringInt(StringBuilder sb, String a, int b, String c, int d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static StringBuilder newIntStringsBuilder(int v, String prefix, String suffix) {
        return new StringBuilder(prefix).append(v).append(suffix);
    }

    public static StringBuilder requireNonNullsAndAppend(CharSequence a, CharSequence b, CharSequence c, Marker marker, CharSequence suffix) {
        // a, b, c and marker are only checked for null and none of them is appended, so the new
        // builder holds suffix alone.
        a.getClass();
        b.getClass();
        c.getClass();
        marker.getClass();
        return new StringBuilder().append(suffix);
    }

    public static StringBuilder requireNonNullsNewBuilder(CharSequence a, CharSequence b, CharSequence c, CharSequence d, Marker marker) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        marker.getClass();
        return new StringBuilder();
    }

    /**
     * Checks a through d for null but appends only d2.
     */
    public static StringBuilder requireNonNullsAppendFourth(CharSequence a, CharSequence b, CharSequence c, CharSequence d, CharSequence d2) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        return new StringBuilder().append(d2);
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Holds 1 through 65 in order, so VALUES[i] equals i + 1 for i from 0 to 64.
     */
    public static final int[] VALUES = {
            1,  2,  3,  4,  5,  6,  7,  8,  9,  10, 11, 12, 13, 14, 15, 16, 17,
            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
            35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51,
            52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 
    };

    public static void invokeSum(int a, int b, IntCallback callback) {
        // a + b wraps on int overflow, so Integer.MAX_VALUE + 1 reaches the callback as
        // Integer.MIN_VALUE.
        callback.invoke(a + b);
    }

    // Closes or releases the resource; any failure is rethrown unchecked.
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            // A null argument matches none of the instanceof tests and ends in
            // Fallback.throwUnsupported.
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                // The common ForkJoinPool is left running. Any other executor is shut down and
                // awaited.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean shutdown = false;
                    boolean interrupted;
                    interrupted = false;
                    if (!executorService.isTerminated()) {
                        executorService.shutdown();
                        // Waits in one-day slices until termination. The first interrupt switches
                        // to shutdownNow, later interrupts are absorbed, and the wait goes on.
                        do {
                            try {
                                shutdown = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        } while (!shutdown);
                    }
                    if (interrupted) {
                        // The interrupt absorbed during the wait is restored so callers can still
                        // see it.
                        Thread.currentThread().interrupt();
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
            } else {
                Fallback.throwUnsupported();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so no check happens and the original throwable, checked or not,
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
