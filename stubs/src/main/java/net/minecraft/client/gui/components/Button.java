// Stand-in for Minecraft's Button: a widget that runs its action when pressed, drawn as its label.
package net.minecraft.client.gui.components;


import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	public interface OnPress { void onPress(Button button); }

	public record Builder(Component message, OnPress onPress) {
		public Button build() { return new Button(message, onPress); }
	}

	private final OnPress onPress;

	private Button(Component message, OnPress onPress) {
		super(message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void onPress() { onPress.onPress(this); }
}
