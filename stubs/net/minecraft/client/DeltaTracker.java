// Stand-in for the game's frame timing, not the real thing.
package net.minecraft.client;

public interface DeltaTracker {}
