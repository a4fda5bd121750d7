/*
 * Client-only entry point for the same mod id. Its constructor registers the stock NeoForge
 * configuration screen as the mod's config screen factory, and a static listener logs a message
 * during client setup.
 */
package com.syvanex.combinablepotion;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = combinablepotion.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = combinablepotion.MODID, value = Dist.CLIENT)
public class combinablepotionClient {
    public combinablepotionClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        combinablepotion.LOGGER.info("Combinable Potion client setup");
    }
}
