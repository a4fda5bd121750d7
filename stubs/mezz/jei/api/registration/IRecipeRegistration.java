// JEI stand-in.
package mezz.jei.api.registration;

import java.util.List;
import mezz.jei.api.recipe.types.IRecipeType;

public interface IRecipeRegistration {
    void addRecipes(IRecipeType<?> type, List<?> recipes);
}
