/*
 * Contract for a remote service client: connect and disconnect, query state, endpoint package,
 * minimum APK version, features and scopes, handle sign-out, and obtain the service for an
 * account.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ServiceClient {
   boolean isConnected();

   boolean isConnecting();

   void disconnect(String reason);

   String getEndpointPackageName();

   int getMinApkVersion();

   Feature[] getAvailableFeatures();

   void connect(ConnectProgressCallback callbacks);

   void disconnect();

   void onUserSignOut(SignOutCallback callbacks);

   boolean requiresSignIn();

   public String getLastDisconnectMessage();

   boolean requiresGooglePlayServices();

   Set getScopes();

   void getRemoteService(RemoteAccountAccessor accountAccessor, Set scopes);
}
