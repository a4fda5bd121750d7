// Stand-in for Minecraft: a brewing stand's bottles and container mixes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class PotionBrewing {
    private final Builder recipes;

    private PotionBrewing(Builder recipes) {
        this.recipes = recipes;
    }

    /**
     * Only container mixes are tried here; Minecraft also runs potion-to-potion mixes.
     */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        for (Item[] mix : recipes.containerMixes) {
            if (mix[0] == potion.getItem() && mix[1] == ingredient.getItem() && recipes.containers.contains(mix[0])) {
                ItemStack result = new ItemStack(mix[2]);
                result.set(DataComponents.POTION_CONTENTS, potion.get(DataComponents.POTION_CONTENTS));
                return result;
            }
        }
        // No match gives EMPTY here; Minecraft returns the input potion unchanged.
        return ItemStack.EMPTY;
    }

    public static final class Builder {
        private final List<Item> containers = new ArrayList<>();
        private final List<Item[]> containerMixes = new ArrayList<>();

        public void addContainer(Item container) {
            containers.add(container);
        }

        public void addContainerRecipe(Item input, Item ingredient, Item output) {
            containerMixes.add(new Item[]{input, ingredient, output});
        }

        public PotionBrewing build() {
            return new PotionBrewing(this);
        }
    }
}
