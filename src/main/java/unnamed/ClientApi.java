/*
 * Client contract for creating, binding and flushing sessions, with a shared sentinel constant.
 */
package unnamed;

public interface ClientApi {
    public static final Sentinel SENTINEL = new Sentinel(9);

    SessionHandle createSession(final int p0, final int p1);

    void flush();

    void bindSession(final SessionToken p0);
}
