// Minecraft stand-in.
package net.minecraft.world.item.crafting;

/**
 * This stub implements nothing, whereas Minecraft's CustomRecipe stores a book category and
 * supplies several methods.
 */
public abstract class CustomRecipe implements CraftingRecipe {
}
