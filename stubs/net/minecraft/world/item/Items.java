// Minecraft stand-in: the vanilla items used here.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumables;

/**
 * Items are built here without registration, unlike Minecraft's Items, which registers every
 * entry.
 */
public final class Items {
    public static final Item POTION = new PotionItem(potion("potion").component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK));
    public static final Item SPLASH_POTION = new SplashPotionItem(potion("splash_potion"));
    public static final Item LINGERING_POTION = new LingeringPotionItem(potion("lingering_potion"));
    public static final Item GUNPOWDER = new Item(new Item.Properties().setId(Identifier.parse("gunpowder")));
    public static final Item DRAGON_BREATH = new Item(new Item.Properties().setId(Identifier.parse("dragon_breath")));

    private static Item.Properties potion(String id) {
        return new Item.Properties().setId(Identifier.parse(id)).stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    }
}
