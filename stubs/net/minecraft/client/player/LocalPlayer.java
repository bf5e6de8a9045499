// Stand-in for the game's player, not the real thing.
package net.minecraft.client.player;

public class LocalPlayer {
	private float yRot, xRot;

	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
}
