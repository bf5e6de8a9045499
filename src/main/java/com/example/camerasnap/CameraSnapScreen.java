/*
 * Settings screen for the two presets: four text boxes are filled from the config, and each preset
 * has a button that copies the player's current rotation into its boxes. Typed values stay only in
 * the boxes until Save. Save parses each box, keeps the old value for unparseable text, writes the
 * config and returns to the parent. Cancel and closing return without changing the config.
 */
package com.example.camerasnap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class CameraSnapScreen extends Screen {
	private static final int BOX_WIDTH = 70;
	private static final int BOX_HEIGHT = 20;
	private static final int BOX_MAX_LENGTH = 12;

	/**
	 * Null when opened by key or command; closing then sets no screen, returning straight to the
	 * game.
	 */
	private final Screen parent;
	private final CameraSnapConfig config;

	private EditBox yaw1Box;
	private EditBox pitch1Box;
	private EditBox yaw2Box;
	private EditBox pitch2Box;

	public CameraSnapScreen(Screen parent, CameraSnapConfig config) {
		super(Component.literal("Camera Snapper Settings"));
		this.parent = parent;
		this.config = config;
	}

	@Override
	protected void init() {
		// Each time `init` runs, the boxes are rebuilt from config values, so unsaved text in them
		// is replaced.
		int centerX = this.width / 2;
		// These row positions must match the 70 and 155 passed to `drawPresetLabels`, or the
		// labels drift off their boxes.
		int preset1Y = 70;
		int preset2Y = 155;

		// Yaw sits left of centre and pitch right, with a 20 px gap: for a width of 400, yaw spans
		// 120–190 and pitch 210–280.
		yaw1Box = makeNumberBox(centerX - BOX_WIDTH - 10, preset1Y, String.valueOf(config.preset1Yaw));
		pitch1Box = makeNumberBox(centerX + 10, preset1Y, String.valueOf(config.preset1Pitch));
		yaw2Box = makeNumberBox(centerX - BOX_WIDTH - 10, preset2Y, String.valueOf(config.preset2Yaw));
		pitch2Box = makeNumberBox(centerX + 10, preset2Y, String.valueOf(config.preset2Pitch));


		this.addRenderableWidget(Button.builder(
			Component.literal("Use Current View"),
			btn -> {
				LocalPlayer player = Minecraft.getInstance().player;
				if (player != null) {
					// Only fills the boxes; nothing reaches the config until Save.
					yaw1Box.setValue(String.valueOf(player.getYRot()));
					pitch1Box.setValue(String.valueOf(player.getXRot()));
				}
			}
		).bounds(centerX - 100, preset1Y + BOX_HEIGHT + 6, 200, BOX_HEIGHT).build());

		this.addRenderableWidget(Button.builder(
			Component.literal("Use Current View"),
			btn -> {
				LocalPlayer player = Minecraft.getInstance().player;
				if (player != null) {
					yaw2Box.setValue(String.valueOf(player.getYRot()));
					pitch2Box.setValue(String.valueOf(player.getXRot()));
				}
			}
		).bounds(centerX - 100, preset2Y + BOX_HEIGHT + 6, 200, BOX_HEIGHT).build());

		this.addRenderableWidget(Button.builder(
			Component.literal("Save"),
			btn -> save()
		).bounds(centerX - 105, this.height - 30, 100, BOX_HEIGHT).build());

		this.addRenderableWidget(Button.builder(
			Component.literal("Cancel"),
			btn -> onClose()
		).bounds(centerX + 5, this.height - 30, 100, BOX_HEIGHT).build());
	}

	private EditBox makeNumberBox(int x, int y, String initialValue) {
		EditBox box = new EditBox(this.font, x, y, BOX_WIDTH, BOX_HEIGHT, Component.empty());
		// Caps typed input at 12 characters.
		box.setMaxLength(BOX_MAX_LENGTH);
		box.setValue(initialValue);
		this.addRenderableWidget(box);
		return box;
	}

	private void save() {
		// Each box is parsed on its own, so bad text in one box keeps only that field's old value.
		config.preset1Yaw = parseOrKeep(yaw1Box.getValue(), config.preset1Yaw);
		config.preset1Pitch = parseOrKeep(pitch1Box.getValue(), config.preset1Pitch);
		config.preset2Yaw = parseOrKeep(yaw2Box.getValue(), config.preset2Yaw);
		config.preset2Pitch = parseOrKeep(pitch2Box.getValue(), config.preset2Pitch);
		config.save();
		this.onClose();
	}

	private static float parseOrKeep(String text, float fallback) {
		try {
			// For example, "45" gives 45.0, while "abc" or an empty box throws and returns the
			// fallback.
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	@Override
	public void onClose() {
		// Returns to the stored parent; unsaved box contents are dropped with this screen.
		this.minecraft.gui.setScreen(parent);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Widgets are drawn by the superclass first, so the labels below appear on top.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		int centerX = this.width / 2;

		// Centred by subtracting half the measured text width from the screen centre.
		graphics.text(this.font, "Camera Snapper Settings", centerX - this.font.width("Camera Snapper Settings") / 2, 20, 0xFFFFFFFF, true);

		drawPresetLabels(graphics, centerX, 70, 1);
		drawPresetLabels(graphics, centerX, 155, 2);

	}

	private void drawPresetLabels(GuiGraphicsExtractor graphics, int centerX, int rowY, int presetNumber) {
		String title = "Preset " + presetNumber;
		// The preset title sits 24 px above the boxes, and the Yaw and Pitch labels sit 10 px
		// above, aligned with each box's left edge.
		graphics.text(this.font, title, centerX - this.font.width(title) / 2, rowY - 24, 0xFFFFAA00, true);
		graphics.text(this.font, "Yaw", centerX - BOX_WIDTH - 10, rowY - 10, 0xFFAAAAAA, false);
		graphics.text(this.font, "Pitch", centerX + 10, rowY - 10, 0xFFAAAAAA, false);
	}
}
