// Stand-in for the game's client, not the real thing.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public LocalPlayer player;

	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	/**
	 * A new fixed 480×270 window each call; the game returns its one real window.
	 */
	public Window getWindow() { return new Window(); }
	public void execute(Runnable task) { tasks.add(task); }

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
