// Stand-in for the game and its mod loader, not the real thing: plays an action a line, then a tick and a frame.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Main {
	public final Minecraft minecraft = new Minecraft();
	public final CommandDispatcher dispatcher = new CommandDispatcher();
	private ModMenuApi modMenu;

	public Main() throws Exception {
		KeyMappingHelper.registered.clear();
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		ClientCommandRegistrationCallback.EVENT.listeners.clear();
		HudElementRegistry.order.removeIf(id -> !id.namespace().equals("minecraft"));
		var entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
			.getAsJsonObject().getAsJsonObject("entrypoints");
		// Entrypoints load by plain reflection here; Fabric Loader also supports language adapters
		// and the Class::member form.
		for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
		for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) modMenu = (ModMenuApi) create(name);
		// Command callbacks run once at start here; Fabric runs them each time the client joins a
		// world.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
	}

	private static Object create(JsonElement name) throws Exception { return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance(); }

	/** Key mappings get no press while a screen is open. */
	public void press(String letter) {
		// Dropping presses while a screen is open is what makes the test's key b after a saving
		// click reach the mod only once the screen has closed.
		if (minecraft.gui.screen != null) return;
		KeyMappingHelper.registered.stream().filter(mapping -> mapping.key == Character.toUpperCase(letter.charAt(0))).forEach(mapping -> mapping.click());
	}

	public String act(String line) throws InterruptedException {
		String[] words = line.trim().split(" +", 3);
		String said = "";
		try {
			switch (words[0]) {
				case "join" -> minecraft.player = new LocalPlayer();
				case "look" -> {
					minecraft.player.setYRot(Float.parseFloat(words[1]));
					minecraft.player.setXRot(Float.parseFloat(words[2]));
				}
				case "key" -> press(words[1]);
				case "chat" -> dispatcher.execute(words[1].substring(1), null);
				case "mods" -> {
					Screen mods = new Screen(Component.literal("Mods"));
					minecraft.gui.setScreen(mods);
					minecraft.gui.setScreen(modMenu.getModConfigScreenFactory().create(mods));
				}
				case "type" -> widget(EditBox.class, words[1]).setValue(words.length > 2 ? words[2] : "");
				case "click" -> widget(Button.class, words[1]).onPress();
				case "wait" -> Thread.sleep(Long.parseLong(words[1]));
				default -> throw new IllegalArgumentException("unknown action");
			}
		} catch (RuntimeException e) {
			said = "cannot " + line + ": " + e.getMessage() + "\n";
		}
		minecraft.tick();
		return said + frame();
	}

	private <T extends AbstractWidget> T widget(Class<T> type, String number) {
		return minecraft.gui.screen.renderables.stream().filter(type::isInstance).map(type::cast).toList().get(Integer.parseInt(number) - 1);
	}

	private String frame() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		// Every element in order is drawn before the screen, so HUD texts come first in the
		// frame's list.
		HudElementRegistry.order.forEach(id -> HudElementRegistry.elements.get(id).extractRenderState(graphics, new DeltaTracker() {}));
		Screen screen = minecraft.gui.screen;
		if (screen != null) screen.extractRenderState(graphics, 0, 0, 0);
		LocalPlayer player = minecraft.player;
		String out = "player " + (player == null ? "none" : player.getYRot() + " " + player.getXRot())
			+ ", screen " + (screen == null ? "none" : screen.getTitle().getString()) + "\n";
		return out + String.join("", graphics.drawn);
	}

	/**
	 * Reads action lines from standard input; the game's main instead parses launch options and
	 * starts the client.
	 */
	public static void main(String[] args) throws Exception {
		Main game = new Main();
		System.out.print(game.frame());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.print("> " + line + "\n" + game.act(line));
	}
}
