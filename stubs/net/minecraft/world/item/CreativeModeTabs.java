// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");

    /**
     * The key has no registry name, unlike Minecraft's tab keys.
     */
    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(Identifier.parse(name));
    }
}
