// Stand-in for Play Core's in-app review manager: the Play Store reviews only the apps it installed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private final boolean fromPlayStore;

    ReviewManager(boolean fromPlayStore) {
        this.fromPlayStore = fromPlayStore;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(fromPlayStore, fromPlayStore ? new ReviewInfo() : null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // Play Core reviews in-app; this stub instead opens the app's Play Store page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"));
        return new Task<>(true, null);
    }
}
