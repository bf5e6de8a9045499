/*
 * Lets the player store two camera rotations and snap the view to the active one using key
 * bindings, a timed on-screen notice and a settings screen. `onInitializeClient` loads the shared
 * config first. It then registers three keys in one custom category, a HUD element drawn before
 * chat, and a `camerasnap` client command. At the end of each client tick, queued key presses are
 * handled. The snap key copies the active preset's yaw and pitch onto the player, the switch key
 * toggles and saves the preset and starts the notice, and the menu key opens the settings screen
 * on the same config object.
 */
package com.example.camerasnap;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraSnapClient implements ClientModInitializer {
	public static final String MOD_ID = "camerasnap";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static final long NOTIFICATION_DURATION_MILLIS = 1500L;

	private static final KeyMapping.Category CATEGORY =
		KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

	private static KeyMapping snapKey;
	private static KeyMapping switchPresetKey;
	private static KeyMapping openMenuKey;

	/**
	 * Set once in `onInitializeClient` and handed by reference to every settings screen, so values
	 * saved there take effect on the next snap without reloading; it is null until initialization
	 * runs.
	 */
	private static CameraSnapConfig config;
	public static CameraSnapConfig getConfig() { return config; }

	/**
	 * Together with the expiry time, this is the notice state: empty text or an expiry already
	 * passed means `renderNotification` draws nothing.
	 */
	private static String notificationText = "";
	private static long notificationExpiresAtMillis = 0L;

	@Override
	public void onInitializeClient() {
		// Loaded before any callback is registered, so the tick, HUD and command callbacks never
		// see a null config.
		config = CameraSnapConfig.load();

		snapKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.camerasnap.snap",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_V,
			CATEGORY
		));

		switchPresetKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.camerasnap.switch_preset",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_B,
			CATEGORY
		));

		openMenuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.camerasnap.open_menu",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_N,
			CATEGORY
		));

		// Each `while` drains every click queued since the last tick. Two presses of the switch
		// key in one tick therefore toggle twice and end on the starting preset.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (snapKey.consumeClick()) applySnap(client);
			while (switchPresetKey.consumeClick()) switchPreset();
			while (openMenuKey.consumeClick()) client.gui.setScreen(new CameraSnapScreen(null, config));
		});

		HudElementRegistry.attachElementBefore(
			VanillaHudElements.CHAT,
			Identifier.fromNamespaceAndPath(MOD_ID, "preset_notification"),
			CameraSnapClient::renderNotification
		);

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
			ClientCommands.literal("camerasnap").executes(ctx -> {
				// Defers the screen change to the client thread through `execute` instead of
				// setting it inside the command callback; returning 1 reports success to the
				// command dispatcher.
				Minecraft.getInstance().execute(() ->
					Minecraft.getInstance().gui.setScreen(new CameraSnapScreen(null, config)));
				return 1;
			})
		));
	}

	private static void applySnap(Minecraft client) {
		LocalPlayer player = client.player;
		// With no player, such as on the title screen, there is nothing to rotate, so the press is
		// ignored.
		if (player == null) return;
		player.setYRot(config.activeYaw());
		player.setXRot(config.activePitch());
	}

	private static void switchPreset() {
		config.toggleActivePreset();
		// `activePreset` is read after the toggle, so the message names the newly selected preset;
		// the toggle has already saved it.
		showNotification("Camera Snap: Preset " + config.activePreset + " selected");
	}

	private static void showNotification(String text) {
		notificationText = text;
		// For example, a call at 10000 ms sets expiry to 11500 ms; a later call restarts the
		// window and replaces the text.
		notificationExpiresAtMillis = Util.getMillis() + NOTIFICATION_DURATION_MILLIS;
	}

	private static void renderNotification(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
		if (notificationText.isEmpty() || Util.getMillis() >= notificationExpiresAtMillis) return;
		Minecraft client = Minecraft.getInstance();
		int textWidth = client.font.width(notificationText);
		// Centres the text on the GUI-scaled width: a width of 427 and text 150 wide give x = 138;
		// y stays 40 from the top.
		int x = (client.getWindow().getGuiScaledWidth() - textWidth) / 2;
		int y = 40;
		graphics.text(client.font, notificationText, x, y, 0xFFFFFF55, true);
	}
}
