// Stand-in for Fabric API's HUD registry, not the real thing.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	/**
	 * Only chat is known here, drawing nothing, unlike Fabric's many vanilla layers.
	 */
	public static final List<Identifier> order = new ArrayList<>(List.of(VanillaHudElements.CHAT));
	public static final Map<Identifier, HudElement> elements = new HashMap<>(Map.of(VanillaHudElements.CHAT, (graphics, tickCounter) -> {}));

	public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
		order.add(order.indexOf(before), id);
		elements.put(id, element);
	}
}
