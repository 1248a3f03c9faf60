package addons.mcpe.minecraft.interfaces;

/**
 * Callback given the grid position of the entry to drop from favorites.
 */
public interface RemoveFromFavorite {
    void removeFromFavorite(int position);
}
