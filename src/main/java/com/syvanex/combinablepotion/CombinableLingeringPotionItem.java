/*
 * Lingering form of the combined potion. It keeps vanilla lingering potion behaviour, always
 * renders with the enchantment glint, and shows one fixed translated name whatever effects the
 * stack holds.
 */
package com.syvanex.combinablepotion;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.LingeringPotionItem;

public class CombinableLingeringPotionItem extends LingeringPotionItem {
    public CombinableLingeringPotionItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public boolean isFoil(ItemStack itemStack) {
        return true;
    }
    
    @Override
    public Component getName(ItemStack itemStack) {
        return Component.translatable("item.combinablepotion.combinable_lingering_potion");
    }
}
