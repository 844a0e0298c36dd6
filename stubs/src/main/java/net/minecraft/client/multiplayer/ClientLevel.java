// Stand-in for Minecraft's ClientLevel: the world the client is in, not hardcore.
package net.minecraft.client.multiplayer;

public class ClientLevel {
	public record ClientLevelData(boolean isHardcore) {
	}

	private final ClientLevelData data = new ClientLevelData(false);

	public ClientLevelData getLevelData() { return data; }
}
