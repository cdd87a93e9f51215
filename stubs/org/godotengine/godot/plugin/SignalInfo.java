// Stand-in for the Godot engine's plugin signal description.
package org.godotengine.godot.plugin;

public class SignalInfo {}
