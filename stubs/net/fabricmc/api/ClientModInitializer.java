// Stand-in for Fabric Loader's client entrypoint, not the real thing.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
