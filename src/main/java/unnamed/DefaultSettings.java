/*
 * Final subclass of BaseSettings that adds no fields or behaviour.
 */
package unnamed;

public final class DefaultSettings extends BaseSettings {}
