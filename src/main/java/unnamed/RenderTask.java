/*
 * Carries a target and a version number to a background thread. There, run casts the target to
 * EditorImagemViewModel and calls renderImage with that version.
 */
package unnamed;

import elementare.frases.presentation.editorimagem.EditorImagemViewModel;

/**
 * Runs on the render executor; kind 1 (the one used) renders the view model's image for version.
 */
public final class RenderTask implements Runnable {
    public final Object target;
    public final int version;
    public final int kind;

    public RenderTask(Object target, int version, int kind) {
        this.target = target;
        this.version = version;
        this.kind = kind;
    }

    /**
     * A target that is not an EditorImagemViewModel makes the cast throw ClassCastException,
     * whatever the kind.
     */
    @Override
    public final void run() {
        ((EditorImagemViewModel) this.target).renderImage(this.version);
    }
}
