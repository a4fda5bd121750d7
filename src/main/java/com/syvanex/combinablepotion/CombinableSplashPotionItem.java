/*
 * Splash form of the combined potion: it keeps vanilla splash behaviour but always glints and
 * shows one fixed translated name, so the name never reflects the merged effects.
 */
package com.syvanex.combinablepotion;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SplashPotionItem;

public class CombinableSplashPotionItem extends SplashPotionItem {
    public CombinableSplashPotionItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public boolean isFoil(ItemStack itemStack) {
        return true;
    }
    
    @Override
    public Component getName(ItemStack itemStack) {
        return Component.translatable("item.combinablepotion.combinable_splash_potion");
    }
}
