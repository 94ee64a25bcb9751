/*
 * Stand-in for Play Core's review info (the real client only talks to the Play Store app).
 */
package com.google.android.play.core.review;

public class ReviewInfo {
    final String packageName;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
