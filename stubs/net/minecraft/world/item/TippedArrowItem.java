// Minecraft stand-in.
package net.minecraft.world.item;

public class TippedArrowItem extends Item {
    public TippedArrowItem(Properties properties) {
        super(properties);
    }
}
