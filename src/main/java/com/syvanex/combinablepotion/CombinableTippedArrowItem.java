/*
 * Tipped arrow variant that keeps vanilla tipped arrow behaviour but always glints and shows one
 * fixed translated name instead of a name based on its potion contents.
 */
package com.syvanex.combinablepotion;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TippedArrowItem;

public class CombinableTippedArrowItem extends TippedArrowItem {
    public CombinableTippedArrowItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public boolean isFoil(ItemStack itemStack) {
        return true;
    }
    
    @Override
    public Component getName(ItemStack itemStack) {
        return Component.translatable("item.combinablepotion.combinable_tipped_arrow");
    }
}
