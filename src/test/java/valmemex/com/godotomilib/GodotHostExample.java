/*
 * A Robolectric test that plays the engine's part for the plugin, so a plugin method can be run
 * from the command line. It reads the app manifest's first meta-data element and builds the class
 * it names with a Godot activity. If that element's name matches the plugin's name and the plugin
 * lists the method, it calls the method by reflection. It then waits for a started activity and
 * reports it. run() takes the method and arguments from the system property call and an optional
 * Google account from account.
 */
package valmemex.com.godotomilib;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import java.io.File;
import java.util.Arrays;
import javax.xml.parsers.DocumentBuilderFactory;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;

/** The start: does the engine's part for the plugin that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class GodotHostExample {
    /** Calls call[0] with the rest as a script would; returns the screen that opened, or null. */
    static Intent call(Godot godot, String... call) throws Exception {
        // Only the first meta-data element is read, so the plugin must be declared first; the path
        // is relative to the working directory.
        Element data = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("meta-data").item(0);
        // The plugin class needs a public constructor that takes a Godot.
        GodotPlugin plugin = (GodotPlugin) Class.forName(data.getAttribute("android:value"))
                .getConstructor(Godot.class).newInstance(godot);
        // On a name mismatch or an unlisted method nothing is invoked, and the loop below simply
        // waits out its limit.
        if (data.getAttribute("android:name").equals("org.godotengine.plugin.v1." + plugin.getPluginName())
                && plugin.getPluginMethods().contains(call[0])) {
            // Every argument is passed as a String, so the target must take exactly call.length -
            // 1 String parameters; for example, init,data,123 looks up init(String, String).
            Class<?>[] types = new Class<?>[call.length - 1];
            Arrays.fill(types, String.class);
            plugin.getClass().getMethod(call[0], types).invoke(plugin, (Object[]) Arrays.copyOfRange(call, 1, call.length));
        }
        // A screen may be started from a posted Runnable, so the main looper is idled up to 100
        // times, 10 ms apart (about one second), before giving up with null.
        for (int i = 0; i < 100 && shadowOf(godot).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return shadowOf(godot).peekNextStartedActivity();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Godot godot = Robolectric.buildActivity(Godot.class).setup().get();
        // Marks the app as installed by the Play Store, which the review stub requires before it
        // opens anything.
        godot.getPackageManager().setInstallerPackageName(godot.getPackageName(), "com.android.vending");
        String account = System.getProperty("account");
        if (account != null) {
            shadowOf(AccountManager.get(godot)).addAccount(new Account(account, "com.google"));
        }
        // The call property must be set; showProfileCompare,p1, for example, splits into the
        // method name and one argument.
        Intent opened = call(godot, System.getProperty("call").split(","));
        System.out.println(opened == null ? "Nothing opened" : "Opened: " + opened.toUri(0));
    }
}
