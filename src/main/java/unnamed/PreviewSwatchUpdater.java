/*
 * On refresh, replaces one message with another on the navigator handler of the screen state.
 */
package unnamed;

public final class PreviewSwatchUpdater implements ActionHandler {

    public final ScreenHost host;

    public PreviewSwatchUpdater(ScreenHost host) {
        this.host = host;
    }

    @Override
    public final void onRefreshed(Request request, Timeline timeline) {
        Page currentPage = ((ScreenState) this.host.state).navigator;
        // Any queued message 2 is dropped before the empty message 22 is sent.
        currentPage.removeMessages(2);
        currentPage.sendEmptyMessage(22);
    }
}
