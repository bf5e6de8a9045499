/*
 * Holds two yaw/pitch presets plus the number of the active one, persisted as pretty-printed JSON
 * named after the mod id in the loader's config directory. `load` returns the parsed file or, when
 * it is missing, empty or unreadable, writes and returns defaults. `save` rewrites the whole file,
 * and `toggleActivePreset` saves right after switching.
 */
package com.example.camerasnap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class CameraSnapConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(CameraSnapClient.MOD_ID + ".json");

	public float preset1Yaw = 0.0f;
	public float preset1Pitch = 0.0f;
	public float preset2Yaw = 0.0f;
	public float preset2Pitch = 0.0f;
	/**
	 * Expected to be 1 or 2; `activeYaw` and `activePitch` treat any value other than 2 as preset
	 * 1.
	 */
	public int activePreset = 1;

	public static CameraSnapConfig load() {
		if (Files.exists(FILE)) {
			try (BufferedReader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
				CameraSnapConfig loaded = GSON.fromJson(reader, CameraSnapConfig.class);
				// Gson yields null for an empty file, so an empty file also falls through to fresh
				// defaults.
				if (loaded != null) return loaded;
			} catch (IOException | JsonParseException e) {
				// A read or parse failure also falls through, so defaults then overwrite the
				// unreadable file.
				CameraSnapClient.LOGGER.warn("Failed to read " + CameraSnapClient.MOD_ID + ".json, using defaults", e);
			}
		}
		CameraSnapConfig fresh = new CameraSnapConfig();
		// Writing the defaults means the file exists afterwards even when none was there before.
		fresh.save();
		return fresh;
	}

	public void save() {
		try {
			// Does nothing when the directory already exists; the writer then truncates and
			// replaces the previous contents.
			Files.createDirectories(FILE.getParent());
			try (BufferedWriter writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			CameraSnapClient.LOGGER.warn("Failed to save " + CameraSnapClient.MOD_ID + ".json", e);
		}
	}

	public float activeYaw() { return activePreset == 2 ? preset2Yaw : preset1Yaw; }
	public float activePitch() { return activePreset == 2 ? preset2Pitch : preset1Pitch; }

	public void toggleActivePreset() {
		// Any value other than 1 becomes 1, so a hand-edited 7 turns into 1, then 2 on the next
		// toggle.
		activePreset = (activePreset == 1) ? 2 : 1;
		save();
	}
}
