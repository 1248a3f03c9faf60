/*
 * Shows a grid of the packs whose ids appear in the "pack" preference string, lets the user filter
 * them by text, and opens a details screen when one is tapped. onCreateView and resume both take
 * MainActivity.packs, narrow it to favorites in allPacks, then call search("") to fill
 * selectedPacks and set a fresh adapter. The click listener and removeFromFavorite both index into
 * selectedPacks, so grid positions and that list have to stay aligned.
 */
package addons.mcpe.minecraft.fragment;

import addons.mcpe.minecraft.MainActivity;
import addons.mcpe.minecraft.PackDetailsActivity;
import addons.mcpe.minecraft.R;
import addons.mcpe.minecraft.adapter.AdapterFavoritePackGV;
import addons.mcpe.minecraft.interfaces.RemoveFromFavorite;
import addons.mcpe.minecraft.model.Pack;
import addons.mcpe.minecraft.util.SharedPrefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

public class FavoriteFragment extends SearchFragment implements RemoveFromFavorite {

    ArrayList<Pack> allPacks = new ArrayList<>();
    ArrayList<Pack> selectedPacks = new ArrayList<>();
    AdapterFavoritePackGV adapterPacks;
    MainActivity activity;
    GridView grid;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(R.layout.fragment_grid, container, false);
        grid = v.findViewById(R.id.grid);
        // activity and grid must be set before clearUnfavoritePacks and search, which pass
        // activity to the preference load, toast and adapter, and set the adapter on grid.
        activity = (MainActivity) getActivity();
        allPacks = MainActivity.packs;
        clearUnfavoritePacks();
        search("");

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, PackDetailsActivity.class);
                // The position is looked up in selectedPacks, the filtered list last handed to the
                // adapter, so the id belongs to the cell the user sees.
                intent.putExtra("id", selectedPacks.get(position).getId());
                startActivity(intent);
            }
        });

        return v;
    }

    /**
     * Builds a new list and swaps it into allPacks, so MainActivity.packs itself is not altered. A
     * pack is kept when the saved string contains "pack", its id and "_": for id 12 the token is
     * "pack12_", and the trailing underscore stops id 1 ("pack1_") from matching it. With the
     * empty default nothing is kept.
     */
    private void clearUnfavoritePacks() {
        ArrayList<Pack> temp = new ArrayList<>();
        String save = SharedPrefs.loadStringPrefs("pack", "", activity);
        for (int i = 0; i < allPacks.size(); i++) {
            if (save.contains("pack" + allPacks.get(i).getId() + "_")) {
                temp.add(allPacks.get(i));
            }
        }
        allPacks = temp;
    }

    @Override
    public void search(String searchText) {

        try {
            // The snapshot lets a query with no hits put the earlier results back.
            ArrayList<Pack> previous = new ArrayList<>(selectedPacks);
            selectedPacks.clear();

            if (searchText.equals("")) {
                selectedPacks.addAll(allPacks);
            } else {

                for (int i = 0; i < allPacks.size(); i++) {
                    // Both sides are lowercased, so the query "zom" matches a pack whose text is
                    // "Zombie Craft".
                    if ((allPacks.get(i).getText().toLowerCase()).contains(searchText.toLowerCase())) {
                        selectedPacks.add(allPacks.get(i));
                    }
                }
            }


            // Only a non-empty query with no hits restores the old list and toasts, keeping the
            // current adapter; an empty query with no favorites still reaches the else branch and
            // installs an empty grid.
            if (selectedPacks.isEmpty() && searchText.length() > 0) {
                selectedPacks.addAll(previous);
                Toast.makeText(activity, R.string.nothing_found, Toast.LENGTH_SHORT).show();
            } else {

                adapterPacks = new AdapterFavoritePackGV(activity, selectedPacks, MainActivity.tRegular, this);
                grid.setAdapter(adapterPacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        // Re-reads the shared list and the preference so favorites changed elsewhere appear when
        // this page returns.
        allPacks = MainActivity.packs;
        clearUnfavoritePacks();
        search("");
    }

    @Override
    public void removeFromFavorite(int position) {
        // allPacks is this fragment's own filtered copy, so MainActivity.packs keeps the pack.
        allPacks.remove(selectedPacks.remove(position));
        // The pack is also dropped from allPacks, so it stays gone after the next search; the
        // preference string is not touched here.
        adapterPacks.notifyDataSetChanged();
    }
}
