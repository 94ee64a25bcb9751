/*
 * Stand-in for the uni-app WeChat OAuth feature's callback activity (not rebuilt): it closes once
 * WeChat has started it.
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
