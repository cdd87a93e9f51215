/*
 * Exposes three Java methods to Godot scripts and registers no signals. init only logs.
 * showProfileCompare asks the Play Games players client for a compare-profile screen for the given
 * player id and starts it as an activity. showReviewDialog runs the Play in-app review flow on the
 * UI thread: it requests review info, then launches the review flow with it. Both methods return
 * at once, catch exceptions and only log them, so the script never learns the outcome.
 */
package valmemex.com.godotomilib;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;

public class OmiAndroidPlugin extends GodotPlugin {
    static final String TAG = "OmiAndroidPlugin";
    /**
     * Request code given to startActivityForResult when the compare-profile screen is launched.
     */
    static final int RC_SHOW_PROFILE = 9001;

    private GoogleSignInClient mGoogleSignInClient;

    public OmiAndroidPlugin(Godot godot) {
        super(godot);
        Log.e(TAG, "Constructor()");
    }

    /**
     * Both arguments are ignored; the call only writes a log line.
     */
    public void init(String data, String facebookAppId) {
        Log.e(TAG, "init()");
    }

    public void showProfileCompare(final String playerId) {
        Log.e(TAG, "showProfileCompare()");
        // The request is built on a new background thread, so the script call returns before any
        // screen appears.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "showProfileCompare() in thread");
                    // Uses the last signed-in account for the activity's application context. Only
                    // a success listener is attached, so a failed task is neither logged nor
                    // reported.
                    Games.getPlayersClient(
                                    getActivity(),
                                    GoogleSignIn.getLastSignedInAccount(
                                            getActivity().getApplicationContext()))
                            .getCompareProfileIntent(playerId)
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    getActivity().startActivityForResult(intent, RC_SHOW_PROFILE);
                                }
                            });
                } catch (Exception ex) {
                    Log.e(TAG, "Exception in showProfileCompare() " + ex.getMessage());
                }
            }
        });
        thread.start();
    }

    public void showReviewDialog() {
        Log.e(TAG, "showReviewDialog()");
        // The review manager is created and its task started from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ReviewManager manager = ReviewManagerFactory.create(getActivity());
                    // The ReviewInfo from this request is required to launch the flow, so
                    // launching waits for the request to succeed.
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                        @Override
                        public void onComplete(Task<ReviewInfo> task) {
                            if (task.isSuccessful()) {
                                ReviewInfo reviewInfo = task.getResult();
                                Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {

                                    }
                                });
                            } else {
                                Log.e(TAG, "showReviewDialog() failed");
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.e(TAG, "Exception in showReviewDialog() " + ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onMainDestroy() {
        super.onMainDestroy();
    }

    @Override
    public List<String> getPluginMethods() {
        // Godot exposes only the methods named here to scripts, so each name must match a public
        // method exactly.
        return Arrays.asList(
                "init",
                "showProfileCompare",
                "showReviewDialog");
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        // No signals are declared, so the script gets no callbacks from this plugin.
        return new HashSet<>();
    }

    @Override
    public String getPluginName() {
        // Godot scripts look the plugin up under this name, which is the same string as the log
        // tag.
        return TAG;
    }
}
