// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();

    /**
     * Never null in this stub, unlike Minecraft, where the instance exists only once the client is
     * constructed.
     */
    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
