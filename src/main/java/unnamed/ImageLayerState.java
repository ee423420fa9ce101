/*
 * Holds a fixed width and height, mutable session and wrapper state, and five int-keyed sparse
 * arrays. The constructor creates the arrays empty, so they are never null. The array references
 * are final, but their contents can change.
 */
package unnamed;

import android.util.SparseArray;

public final class ImageLayerState {

    public final int width;
    public final int height;
    public BitmapSessionState sessionState;
    public WrapperState wrapperState;
    
    public final SparseArray listeners;
    public final SparseArray pending;
    public final SparseArray results;
    public final SparseArray failures;
    public final SparseArray cache;

    public ImageLayerState(int w, int h) {
        this.width = w;
        this.height = h;
        this.listeners = new SparseArray();
        this.pending = new SparseArray();
        this.results = new SparseArray();
        this.failures = new SparseArray();
        this.cache = new SparseArray();
    }
}
