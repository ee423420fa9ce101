/*
 * Abstract base for key parameter types, adding nothing to CryptoParameters.
 */
package unnamed;

public abstract class AbstractKeyParams extends CryptoParameters {
}
