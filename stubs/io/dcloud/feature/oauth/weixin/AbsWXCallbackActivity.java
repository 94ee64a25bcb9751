/*
 * Stand-in for the uni-app WeChat OAuth feature's callback activity (the WeChat SDK and the feature
 * are not rebuilt): WeChat starts it to return to the app, and it closes once created.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
