package id.ixdanex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "id.ixdanex.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "3.0.37";
}
