/*
 * Merges two or more potions of one kind into a single combined potion as a special crafting
 * recipe. Both matches and assemble rely on getPotionType to accept only potions of a single
 * delivery type. assemble then collects the contents that carry effects, merges them through
 * PotionMergeUtil, and stores the result on the combinable item of that type. The book category is
 * its only state, and both serializer codecs carry it.
 */
package com.syvanex.combinablepotion;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class CombinablePotionRecipe extends CustomRecipe {
    private final CraftingBookCategory category;
    
    public CombinablePotionRecipe(CraftingBookCategory category) {
        this.category = category;
    }
    
    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Example: two splash potions plus empty slots match, while a splash and a drinkable
        // potion, a single potion, or any non-potion item do not.
        return getPotionType(input) != null;
    }
    
    @Override
    public ItemStack assemble(CraftingInput input) {
        PotionType targetType = getPotionType(input);
        if (targetType == null) {
            return ItemStack.EMPTY;
        }
        
        // Effectless potions such as water bottles still count toward the minimum in getPotionType
        // but are skipped here, so a grid of only those yields an empty result.
        List<PotionContents> contentsList = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ItemStack itemStack = input.getItem(i);
            if (!itemStack.isEmpty() && itemStack.getItem() instanceof PotionItem) {
                PotionContents contents = itemStack.get(DataComponents.POTION_CONTENTS);
                if (contents != null && contents.hasEffects()) {
                    contentsList.add(contents);
                }
            }
        }
        
        if (contentsList.isEmpty()) {
            return ItemStack.EMPTY;
        }
        
        PotionContents mergedContents = PotionMergeUtil.mergePotionContents(contentsList);
        
        // Because the combinable items subclass the vanilla potion classes, a combined potion can
        // be combined again and keeps its type.
        ItemStack result = switch (targetType) {
            case DRINKABLE -> new ItemStack(combinablepotion.COMBINABLE_POTION.get());
            case SPLASH -> new ItemStack(combinablepotion.COMBINABLE_SPLASH_POTION.get());
            case LINGERING -> new ItemStack(combinablepotion.COMBINABLE_LINGERING_POTION.get());
        };
        // The merged contents have no base potion, so only the merged effect list applies to the
        // result.
        result.set(DataComponents.POTION_CONTENTS, mergedContents);
        return result;
    }
    
    private enum PotionType {
        DRINKABLE, SPLASH, LINGERING
    }

    /**
     * Returns null to reject the grid, otherwise the type the potions share; empty slots are
     * skipped, so placement and gaps do not matter.
     */
    private PotionType getPotionType(CraftingInput input) {
        PotionType targetType = null;
        int count = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack itemStack = input.getItem(i);
            if (!itemStack.isEmpty()) {
                if (!(itemStack.getItem() instanceof PotionItem potion)) {
                    return null;
                }
                // The subclass checks come before the drinkable fallback, since splash and
                // lingering potions are also PotionItem instances.
                PotionType type = potion instanceof SplashPotionItem ? PotionType.SPLASH : (potion instanceof LingeringPotionItem ? PotionType.LINGERING : PotionType.DRINKABLE);
                if (targetType == null) {
                    targetType = type;
                } else if (targetType != type) {
                    return null;
                }
                count++;
            }
        }
        // A single potion is rejected, so the recipe never just copies one item.
        return count >= 2 ? targetType : null;
    }
    
    @Override
    public CraftingBookCategory category() {
        return category;
    }
    
    @Override
    public PlacementInfo placementInfo() {
        // The recipe book cannot place ingredients for this recipe, as it has no fixed ingredient
        // list.
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    @Override
    public RecipeType<CraftingRecipe> getType() {
        return RecipeType.CRAFTING;
    }
    
    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return combinablepotion.COMBINABLE_POTION_RECIPE_SERIALIZER.get();
    }
    
    public static RecipeSerializer<CombinablePotionRecipe> createSerializer() {
        // The map codec reads the category field from recipe data, while the stream codec sends it
        // as an enum for the network.
        return new RecipeSerializer<>(
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                CraftingBookCategory.CODEC.fieldOf("category").forGetter(CombinablePotionRecipe::category)
            ).apply(instance, CombinablePotionRecipe::new)),
            StreamCodec.of((buf, recipe) -> toNetwork(buf, recipe), buf -> fromNetwork(buf))
        );
    }
    
    private static CombinablePotionRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
        CraftingBookCategory category = buf.readEnum(CraftingBookCategory.class);
        return new CombinablePotionRecipe(category);
    }
    
    private static void toNetwork(RegistryFriendlyByteBuf buf, CombinablePotionRecipe recipe) {
        buf.writeEnum(recipe.category());
    }
}
