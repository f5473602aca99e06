package telvetor.auto.core_communication_api;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "telvetor.auto.core_communication_api";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodGms";

  public static final String WS_STATE_URL = "wss://ws.vendor.example/state/";

  public static final String WIEW_PRO_URL = "https://vendor.example/?dst=m3pro";

  public static final String AUTH_ENDPOINT = "https://auth.vendor.example";

  public static final String MESSAGING_ENDPOINT = "https://push.vendor.example";

  public static final String API_ENDPOINT = "https://api.vendor.example";

  public static final String FIRMWARE_ENDPOINT = "https://api.vendor.example";

  public static final String FLAVOR_platforms = "gms";

  public static final String FLAVOR_version = "prod";
}
