/*
 * A final AbstractFailure subtype that adds no members of its own.
 */
package unnamed;

public final class ImageLoadFailure extends AbstractFailure {
}
