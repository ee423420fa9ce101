/*
 * Client bound to one static ApiDescriptor named "ClientTelemetry.API", built once in the static
 * initializer; constructing an instance only forwards the context, descriptor, options and
 * settings to ApiClient.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClient {
    public static final ApiDescriptor API;

    static {
        ApiClientKey clientKey = new ApiClientKey(25);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(2);
        API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
