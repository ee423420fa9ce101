/*
 * A provider that is also named and exposes the provider it delegates to.
 */
package unnamed;

public interface DelegatingProvider extends Named, Provider2 {
    Provider2 getDelegate();
}
