// Stand-in for the Godot engine's v1 Android plugin base class.
package org.godotengine.godot.plugin;

import android.app.Activity;
import java.util.List;
import java.util.Set;
import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
    private final Godot godot;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    protected Activity getActivity() {
        return godot;
    }

    protected void runOnUiThread(Runnable action) {
        godot.runOnUiThread(action);
    }

    public void onMainDestroy() {}

    /**
     * Abstract here; the engine's class defaults to an empty list.
     */
    public abstract List<String> getPluginMethods();

    public abstract Set<SignalInfo> getPluginSignals();

    public abstract String getPluginName();
}
