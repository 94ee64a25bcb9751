/*
 * Requests review info from Google Play, then launches the in-app review flow once that info
 * arrives. Both steps are asynchronous Play Core tasks chained through completion listeners.
 */
package uts.sdk.modules.googleScore

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewManagerFactory

import io.dcloud.uts.console

class NativeLib : Activity(){

    fun requestReview(context: Context) {
        // 准备调用应用内评价
        var  manager = ReviewManagerFactory.create(context);
        var request = manager.requestReviewFlow();

        request.addOnCompleteListener{ task ->
            if (task.isSuccessful) {
                // 我们可以得到ReviewInfo
                // 对象并启动流。
                 var reviewInfo = task.result;
                // Launching the flow needs an Activity, so any other context stops after the
                // request step.
                if (context is Activity) {
                    var flow = manager.launchReviewFlow(context, reviewInfo);
                    flow.addOnCompleteListener{ task2 ->
                        // 流程完成，不一定要确保
                        // 评论弹出窗口已显示。
                        console.log("谷歌应用内评价调用成功",task2)
                    }
                }
            }
        };
    }
}
