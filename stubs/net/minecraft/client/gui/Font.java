// Minecraft stand-in.
package net.minecraft.client.gui;

public final class Font {
}
