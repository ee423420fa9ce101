/*
 * Factory contract that builds an immutable list from a count, a schema type and an int array.
 */
package unnamed;

public interface TransportFactory {
    RegularImmutableList create(int positions, SchemaType record, int[] array);
}
