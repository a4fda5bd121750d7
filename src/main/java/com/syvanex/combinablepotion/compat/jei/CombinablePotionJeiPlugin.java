/*
 * Adds this mod's potion-combining display to the JEI recipe viewer. It registers three categories
 * (drinkable, splash and lingering) built by the CombinablePotionRecipeCategory factories. It then
 * registers recipes under the matching three recipe types, so each category has one entry to
 * display.
 */
package com.syvanex.combinablepotion.compat.jei;

import com.syvanex.combinablepotion.CombinablePotionRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.CraftingBookCategory;

@JeiPlugin
public class CombinablePotionJeiPlugin implements IModPlugin {
    @Override
    public Identifier getPluginUid() {
        // The UID is parsed from a "namespace:path" string, which JEI uses to identify this
        // plugin.
        return Identifier.parse("combinablepotion:jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                CombinablePotionRecipeCategory.drinkable(registration.getJeiHelpers().getGuiHelper()),
                CombinablePotionRecipeCategory.splash(registration.getJeiHelpers().getGuiHelper()),
                CombinablePotionRecipeCategory.lingering(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Register one example recipe for each category.
        CombinablePotionRecipe exampleRecipe = new CombinablePotionRecipe(CraftingBookCategory.MISC);
        // The same recipe instance is shared by all three types. That works because the category's
        // setRecipe builds its slots from the category's own fields and never reads the recipe, so
        // one MISC-category recipe is enough for each page.
        registration.addRecipes(CombinablePotionRecipeCategory.DRINKABLE_TYPE, List.of(exampleRecipe));
        registration.addRecipes(CombinablePotionRecipeCategory.SPLASH_TYPE, List.of(exampleRecipe));
        registration.addRecipes(CombinablePotionRecipeCategory.LINGERING_TYPE, List.of(exampleRecipe));
    }
}
