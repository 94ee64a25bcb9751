package lansaVia.a;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lansaVia.a";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2130;
  public static final String VERSION_NAME = "2.13.0";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "33443630443141";
}
