/*
 * Grid adapter for the favourites tab, using the favourite cell layout, whose Remove button
 * deletes the pack's "pack<id>_" marker from the "pack" preference. It does not change its own
 * list. It passes the position to RemoveFromFavorite, whose implementer must drop the item and
 * refresh the grid.
 */
package addons.mcpe.minecraft.adapter;

import addons.mcpe.minecraft.R;
import addons.mcpe.minecraft.interfaces.RemoveFromFavorite;
import addons.mcpe.minecraft.model.Pack;
import addons.mcpe.minecraft.util.SharedPrefs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The pack cell with a Remove button that takes the pack out of the "pack" preference and hands
 * its position to RemoveFromFavorite.
 */
public class AdapterFavoritePackGV extends AdapterPackGV {

    RemoveFromFavorite removeFromFavorite;

    public AdapterFavoritePackGV(Context context, ArrayList<Pack> packs, Typeface typeface,
                                 RemoveFromFavorite removeFromFavorite) {
        super(context, packs, typeface);
        this.removeFromFavorite = removeFromFavorite;
        // Set after super() and before any getView, so every cell inflates the favourite layout.
        layout = R.layout.item_favorite_pack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Rebound on every getView, so a recycled cell removes the pack now at its position.
        v.findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String favorites = SharedPrefs.loadStringPrefs("pack", "", context);
                SharedPrefs.saveStringPrefs("pack",
                        favorites.replace("pack" + packs.get(position).getId() + "_", ""), context);
                // Called after the preference is saved, so the callback sees the updated
                // favourites.
                removeFromFavorite.removeFromFavorite(position);
            }
        });
        return v;
    }
}
