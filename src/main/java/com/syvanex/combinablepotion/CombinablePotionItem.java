/*
 * Drinkable form of the combined potion: a plain PotionItem that always glints and always shows
 * the same translated name, whatever effects its potion contents hold.
 */
package com.syvanex.combinablepotion;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;

public class CombinablePotionItem extends PotionItem {
    public CombinablePotionItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public boolean isFoil(ItemStack itemStack) {
        return true;
    }
    
    @Override
    public Component getName(ItemStack itemStack) {
        return Component.translatable("item.combinablepotion.combinable_potion");
    }
}
