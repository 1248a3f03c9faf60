/*
 * Callback contract letting an implementer remove one favorite, identified by integer id.
 */
package addons.mcpe.minecraft.interfaces;

public interface RemoveFromFavorite {
    void removeFromFavorite(int id);
}
