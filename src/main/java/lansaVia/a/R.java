package lansaVia.a;

/**
 * Wrapper class for <code>Resources</code>.
 */
public final class R {

  private R() { }

  /**
   * Resources for <code>drawable</code>.
   */
  public static final class drawable {
    private drawable() { }
    public static int icon=2131165397;
    public static int splash=2131165435;
    public static int splash_for_android11=2131165436;
  }

  /**
   * Resources for <code>string</code>.
   */
  public static final class string {
    private string() { }
    public static int app_name=2131689502;
    public static int dcloud_permission_read_phone_state_message=2131689738;
    public static int dcloud_permission_write_external_storage_message=2131689739;
    public static int default_web_client_id=2131689830;
    public static int firebase_database_url=2131689834;
    public static int gcm_defaultSenderId=2131689835;
    public static int google_api_key=2131689836;
    public static int google_app_id=2131689837;
    public static int google_crash_reporting_api_key=2131689838;
    public static int google_storage_bucket=2131689839;
    public static int project_id=2131689841;
  }

  /**
   * Resources for <code>style</code>.
   */
  public static final class style {
    private style() { }
    public static int DCloudActivityTheme=2131755172;
    public static int DCloudActivityWithSPlashTheme=2131755173;
    public static int DCloudSplashTheme=2131755174;
    public static int DCloudTranslucentTheme=2131755177;
  }
}
