/*
 * Builds a fresh PackageSignalSource on each get() call. It pulls the application info, the
 * package info and the context from three injected providers and passes them on with the fixed tag
 * 2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class ApplicationInfoSupplier implements ValueFactory {
    public final ValueProvider appInfoSource;
    public final ValueProvider contextSource;
    public final ValueProvider packageInfoSource;

    public ApplicationInfoSupplier(InstanceFactory appInfoFactory, InstanceFactory packageInfoFactory, ContextProvider contextProvider) {
        this.appInfoSource = appInfoFactory;
        this.packageInfoSource = packageInfoFactory;
        this.contextSource = contextProvider;
    }

    @Override
    public final PackageSignalSource get() {
        ApplicationInfo applicationInfo = (ApplicationInfo) this.appInfoSource.get();
        PackageInfo packageInfo = (PackageInfo) this.packageInfoSource.get();
        // The cast holds because the constructor accepts only a ContextProvider for this field.
        Context context = ((ContextProvider) this.contextSource).getContext();
        return new PackageSignalSource(applicationInfo, packageInfo, context, 2);
    }
}
