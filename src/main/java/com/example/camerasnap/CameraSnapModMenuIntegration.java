/*
 * Gives the mod list menu a factory that opens the settings screen on the shared config, returning
 * to the calling screen.
 */
package com.example.camerasnap;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class CameraSnapModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> new CameraSnapScreen(parent, CameraSnapClient.getConfig());
	}
}
