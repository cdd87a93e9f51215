// Stand-in for the Godot engine: the activity that runs the game.
package org.godotengine.godot;

public class Godot extends android.app.Activity {}
