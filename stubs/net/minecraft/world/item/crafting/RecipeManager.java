// Stand-in for Minecraft: loads a mod's recipe files as the game does and crafts with them.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class RecipeManager {
    private final List<CraftingRecipe> recipes = new ArrayList<>();

    public void load(Path folder) throws Exception {
        if (!Files.isDirectory(folder)) {
            return;
        }
        try (Stream<Path> files = Files.list(folder)) {
            // Only .json files directly in the folder load here; Minecraft also reads recipe files
            // from subfolders.
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                RecipeSerializer<?> serializer = Registry.of(Registries.RECIPE_SERIALIZER).get(Identifier.parse(json.get("type").getAsString()));
                recipes.add((CraftingRecipe) serializer.codec().decode(json));
            }
        }
    }

    public Optional<ItemStack> craft(List<ItemStack> grid) {
        CraftingInput input = new CraftingInput(grid);
        for (CraftingRecipe recipe : recipes) {
            if (recipe.matches(input, new Level())) {
                return Optional.of(recipe.assemble(input));
            }
        }
        return Optional.empty();
    }
}
