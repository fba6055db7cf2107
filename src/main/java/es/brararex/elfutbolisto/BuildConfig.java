package es.brararex.elfutbolisto;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
  public final static String PACKAGE_NAME = "es.brararex.elfutbolisto";
  public final static String BUILD_TYPE = "release_client";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 16;
  public final static String VERSION_NAME = "1.2.0";
}
