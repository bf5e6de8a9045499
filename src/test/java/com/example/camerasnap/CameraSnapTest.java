/*
 * Plays scripted actions through the stub game and checks what the camera snap mod does with them.
 * Each test writes the config file, then builds a Main, which runs the mod's entrypoints and
 * command registration. Actions go through act, and each check reads either the text of the last
 * frame or the saved file. A frame starts with the player's yaw and pitch (or none) and the open
 * screen's title, then lists each drawn text with its position.
 */
package com.example.camerasnap;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in game, in target/. */
class CameraSnapTest {
	/**
	 * The stub FabricLoader gives config as the config folder, so the mod's file is expected here.
	 */
	private static final Path FILE = Path.of("config", "camerasnap.json");
	private Main game;

	private void start(String json) throws Exception {
		Files.createDirectories(FILE.getParent());
		// Written before new Main, because building Main starts the mod, which reads this file;
		// the first test expects defaults written over "{".
		Files.writeString(FILE, json);
		game = new Main();
	}

	/** Returns what the last line printed; none may fail. */
	private String act(String... lines) throws Exception {
		String out = "";
		// Keeping each output in out puts the printed text into the failure message.
		for (String line : lines) assertFalse((out = game.act(line)).startsWith("cannot"), out);
		return out;
	}

	/**
	 * Whitespace is stripped so the JSON layout the mod writes does not matter.
	 */
	private static String saved() throws Exception { return Files.readString(FILE).replaceAll("\\s", ""); }

	@Test
	void startWritesDefaultsOverAMalformedFileAndRegistersKeysAndHud() throws Exception {
		start("{");
		assertEquals("{\"preset1Yaw\":0.0,\"preset1Pitch\":0.0,\"preset2Yaw\":0.0,\"preset2Pitch\":0.0,\"activePreset\":1}", saved());
		// 86, 66 and 78 are the codes of V, B and N, which is how Main.press matches the letters
		// in key lines.
		assertEquals("[key.camerasnap.snap 86 camerasnap:main, key.camerasnap.switch_preset 66 camerasnap:main, key.camerasnap.open_menu 78 camerasnap:main]",
			KeyMappingHelper.registered.stream().map(key -> key.name + " " + key.key + " " + key.category.id()).toList().toString());
		// attachElementBefore inserts at chat's index, so the notice must come before chat.
		assertEquals("[camerasnap:preset_notification, minecraft:chat]", HudElementRegistry.order.toString());
	}

	@Test
	void snapTurnsThePlayerToTheActivePresetAndWithoutOneDoesNothing() throws Exception {
		start("{\"preset2Yaw\": 90, \"preset2Pitch\": 5, \"activePreset\": 2}");
		assertTrue(act("key v").startsWith("player none"));
		// Looking at 10, 20 first means 90 and 5 can only come from preset 2.
		assertTrue(act("join", "look 10 20", "key v").startsWith("player 90.0 5.0"));
	}

	@Test
	void switchSavesAndShowsTheNotice() throws Exception {
		start("");
		// 150 matches centring: 30 characters at 6 pixels each is 180 wide, and (480 − 180) / 2 =
		// 150.
		assertTrue(act("key b").contains("\"Camera Snap: Preset 2 selected\" at 150,40"));
		assertTrue(saved().endsWith("\"activePreset\":2}"));
	}

	@Test
	void pressesQueuedInOneTickEachCount() throws Exception {
		start("");
		// Both clicks wait on the key mapping with no tick between, so the single tick after wait
		// 0 must use both, going 1 → 2 → 1.
		game.press("b");
		game.press("b");
		assertTrue(act("wait 0").contains("Preset 1 selected"));
	}

	@Test
	void noticeEndsOneAndAHalfSecondsAfterTheLastPress() throws Exception {
		start("");
		act("key b", "wait 1000");
		// The second press restarts the notice: it still shows 1000 ms later, but is gone after
		// 600 ms more.
		assertTrue(act("key b", "wait 1000").contains("Preset 1 selected"));
		assertFalse(act("wait 600").contains("Camera Snap:"));
	}

	@Test
	void menuKeyOpensSettingsOverTheGame() throws Exception {
		start("");
		assertTrue(act("key n").contains("screen Camera Snapper Settings"));
		assertTrue(act("click 4").contains("screen none"));
	}

	@Test
	void commandOpensSettingsOnTheNextTick() throws Exception {
		start("");
		// Called outside act, so no tick follows and the screen must not open yet.
		game.dispatcher.execute("camerasnap", null);
		assertNull(game.minecraft.gui.screen);
		assertTrue(act("wait 0").contains("screen Camera Snapper Settings"));
	}

	@Test
	void settingsScreenShowsPresetsTakesTheViewAndSaves() throws Exception {
		start("");
		String screen = act("join", "look 30 -10", "key n");
		for (String text : List.of("\"Camera Snapper Settings\" at 171,20", "\"Preset 1\" at 216,46", "\"Yaw\" at 160,60", "\"Pitch\" at 250,60",
			"\"Preset 2\" at 216,131")) assertTrue(screen.contains(text), text);
		assertTrue(act("click 2", "look 5 6", "click 1", "type 1 1234567890123", "click 3").contains("screen none"));
		// 1234567890123 has 13 digits but the saved 1.23456791E11 is 123456789012, so the box
		// keeps 12 characters.
		assertEquals("{\"preset1Yaw\":1.23456791E11,\"preset1Pitch\":6.0,\"preset2Yaw\":30.0,\"preset2Pitch\":-10.0,\"activePreset\":1}", saved());
	}

	@Test
	void withoutAPlayerSaveKeepsABoxThatDoesNotParseAndCancelDiscards() throws Exception {
		start("{\"preset1Yaw\": 45, \"preset2Yaw\": 90, \"preset2Pitch\": 5}");
		// With no player, "abc" and "-" do not parse and the empty box 4 keeps 5, so only box 2's
		// 7 changes the file.
		act("key n", "click 1", "click 2", "type 1 abc", "type 2 7", "type 3 -", "type 4", "click 3");
		String kept = "{\"preset1Yaw\":45.0,\"preset1Pitch\":7.0,\"preset2Yaw\":90.0,\"preset2Pitch\":5.0,\"activePreset\":1}";
		assertEquals(kept, saved());
		// Button 4 discards the typed 8: the live config keeps 7 and the file is unchanged.
		act("key n", "type 2 8", "click 4");
		assertEquals(7.0f, CameraSnapClient.getConfig().preset1Pitch);
		assertEquals(kept, saved());
	}

	@Test
	void modListButtonOpensSettingsAndReturnsToTheModList() throws Exception {
		start("");
		// The plain Mods screen becomes the settings screen's parent, which is where button 3 must
		// return.
		assertTrue(act("mods").contains("screen Camera Snapper Settings"));
		assertTrue(act("click 3").contains("screen Mods"));
	}

	@Test
	void savedSettingsAreUsedAfterRestartAndABadPresetMeansAndSwitchesToOne() throws Exception {
		// 7 is neither preset: the snap uses preset 1, and switching from it gives 1, not 2.
		start("{\"preset1Yaw\": 45, \"preset1Pitch\": -20, \"preset2Yaw\": 90, \"preset2Pitch\": 5, \"activePreset\": 7}");
		assertTrue(act("join", "key v").startsWith("player 45.0 -20.0"));
		act("key n", "click 3", "key b");
		assertEquals("{\"preset1Yaw\":45.0,\"preset1Pitch\":-20.0,\"preset2Yaw\":90.0,\"preset2Pitch\":5.0,\"activePreset\":1}", saved());
	}
}
