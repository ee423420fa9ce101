/*
 * Marker interface extending BaseSink with no members of its own.
 */
package unnamed;

public interface Sink extends BaseSink {}
