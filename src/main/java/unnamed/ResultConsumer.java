/*
 * Delivers an AdLoader outcome to a Listener. Kind 0 passes the loader's request to onRequest, and
 * any other kind passes its error to onError.
 */
package unnamed;

public final class ResultConsumer implements ValueCallback {
  public final int kind;
  public final AdLoader loader;

  public ResultConsumer(AdLoader loader, int i) {
    this.kind = i;
    this.loader = loader;
  }

  public final void process(Object obj) {
    int i = this.kind;
    AdLoader loader = this.loader;
    // The object given to process must be a Listener, or this cast throws.
    Listener listener = (Listener) obj;
    switch (i) {
      case 0: {
        int requestCode = Defaults.requestCode;
        listener.onRequest(loader.request);
        return;
      }
      default: {
        int requestCode = Defaults.requestCode;
        listener.onError(loader.error);
        return;
      }
    }
  }

}
