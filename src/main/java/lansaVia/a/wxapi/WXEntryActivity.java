/*
 * Declares the app's wxapi entry activity; its behavior is inherited unchanged from
 * AbsWXCallbackActivity.
 */
package lansaVia.a.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
