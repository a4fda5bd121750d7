/*
 * Mod entry point that registers the combined potion items, the merge recipe's serializer and a
 * creative tab, and hooks up brewing support. The static DeferredRegisters only queue entries
 * until the constructor attaches them to the mod event bus. The DeferredItem and DeferredHolder
 * fields may be resolved with get() only after registration has run. Creative tab contents arrive
 * on the mod bus, while the brewing and server start listeners sit on the game bus.
 */
package com.syvanex.combinablepotion;

import com.mojang.logging.LogUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(combinablepotion.MODID)
public class combinablepotion {

    public static final String MODID = "combinablepotion";

    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Only the drinkable form gets the default drink consumable component, which lets it be drunk;
     * all three potion forms stack to one.
     */
    public static final DeferredItem<CombinablePotionItem> COMBINABLE_POTION = ITEMS.registerItem(
            "combinable_potion",
            properties -> new CombinablePotionItem(properties
                    .stacksTo(1)
                    .component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK))
    );

    public static final DeferredItem<CombinableSplashPotionItem> COMBINABLE_SPLASH_POTION = ITEMS.registerItem(
            "combinable_splash_potion",
            properties -> new CombinableSplashPotionItem(properties.stacksTo(1))
    );

    public static final DeferredItem<CombinableLingeringPotionItem> COMBINABLE_LINGERING_POTION = ITEMS.registerItem(
            "combinable_lingering_potion",
            properties -> new CombinableLingeringPotionItem(properties.stacksTo(1))
    );

    /**
     * Stacks to 64 and starts with empty potion contents; the 0.125 duration scale shortens the
     * effects an arrow applies to one eighth of the stored durations.
     */
    public static final DeferredItem<CombinableTippedArrowItem> COMBINABLE_TIPPED_ARROW = ITEMS.registerItem(
            "combinable_tipped_arrow",
            properties -> new CombinableTippedArrowItem(properties
                    .stacksTo(64)
                    .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
                    .component(DataComponents.POTION_DURATION_SCALE, 0.125F))
    );

    /**
     * Holds the serializer built by CombinablePotionRecipe.createSerializer, and that recipe's
     * getSerializer returns it, which ties recipe instances to this registry entry.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<CombinablePotionRecipe>> COMBINABLE_POTION_RECIPE_SERIALIZER =
            RECIPE_SERIALIZERS.register("combinable_potion", CombinablePotionRecipe::createSerializer);

    /**
     * Ordered after the combat tab, shows the drinkable potion as its icon and lists all four
     * items; the icon supplier is lazy, so the item is resolved only once registration has run.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COMBINABLE_POTION_TAB = CREATIVE_MODE_TABS.register(
            "combinable_potion_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.combinablepotion"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> new ItemStack(COMBINABLE_POTION.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(COMBINABLE_POTION.get());
                        output.accept(COMBINABLE_SPLASH_POTION.get());
                        output.accept(COMBINABLE_LINGERING_POTION.get());
                        output.accept(COMBINABLE_TIPPED_ARROW.get());
                    })
                    .build()
    );

    public combinablepotion(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        // Registering the instance on the game bus picks up onServerStarting through its
        // annotation; the brewing listener is added separately as a method reference.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.addListener(this::registerBrewingRecipes);
    }

    /**
     * Adds the items to vanilla tabs as well, the three potions to food and drinks and the arrow
     * to combat, so each also appears outside the mod's own tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(COMBINABLE_POTION);
            event.accept(COMBINABLE_SPLASH_POTION);
            event.accept(COMBINABLE_LINGERING_POTION);
        } else if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(COMBINABLE_TIPPED_ARROW);
        }
    }

    private void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        // All three forms are declared brewing containers first; gunpowder then turns the
        // drinkable form into the splash form, and dragon breath turns splash into lingering.
        event.getBuilder().addContainer(COMBINABLE_POTION.get());
        event.getBuilder().addContainer(COMBINABLE_SPLASH_POTION.get());
        event.getBuilder().addContainer(COMBINABLE_LINGERING_POTION.get());
        event.getBuilder().addContainerRecipe(
                COMBINABLE_POTION.get(),
                Items.GUNPOWDER,
                COMBINABLE_SPLASH_POTION.get()
        );

        event.getBuilder().addContainerRecipe(
                COMBINABLE_SPLASH_POTION.get(),
                Items.DRAGON_BREATH,
                COMBINABLE_LINGERING_POTION.get()
        );
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Combinable Potion mod loaded!");
    }
}
