package telvetor.auto.core_communication_api;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "telvetor.auto.core_communication_api";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodGms";

  // The server addresses: a run points them elsewhere (the server stand-in on loopback) with these
  // system properties, set before this class is first read.
  public static final String WS_STATE_URL = System.getProperty("endpoint.ws_state", "wss://ws.telemetry.example/state/");

  public static final String WIEW_PRO_URL = "https://vendor.example/?dst=m3pro";

  public static final String AUTH_ENDPOINT = System.getProperty("endpoint.auth", "https://auth.service.example");

  public static final String MESSAGING_ENDPOINT = "https://push.vendor.example";

  public static final String API_ENDPOINT = System.getProperty("endpoint.api", "https://api.service.example");

  public static final String FIRMWARE_ENDPOINT = System.getProperty("endpoint.firmware", "https://api.service.example");

  public static final String FLAVOR_platforms = "gms";

  public static final String FLAVOR_version = "prod";
}
