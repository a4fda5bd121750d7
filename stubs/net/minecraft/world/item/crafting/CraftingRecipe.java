// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
    boolean matches(CraftingInput input, Level level);

    /**
     * Minecraft's version also takes a registry lookup.
     */
    ItemStack assemble(CraftingInput input);

    CraftingBookCategory category();

    PlacementInfo placementInfo();

    RecipeBookCategory recipeBookCategory();

    RecipeType<CraftingRecipe> getType();

    RecipeSerializer<? extends CraftingRecipe> getSerializer();
}
