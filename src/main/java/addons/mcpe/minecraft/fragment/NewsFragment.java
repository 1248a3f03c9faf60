/*
 * Shows a grid of every pack in MainActivity.packs except those whose ids appear in the "save"
 * preference string, with text filtering and a details screen on tap. Here allPacks is the shared
 * list itself, and the exclusion is applied inside search every time it runs, so resume only needs
 * to call search("") to drop packs that were saved meanwhile.
 */
package addons.mcpe.minecraft.fragment;

import addons.mcpe.minecraft.MainActivity;
import addons.mcpe.minecraft.PackDetailsActivity;
import addons.mcpe.minecraft.R;
import addons.mcpe.minecraft.adapter.AdapterPackGV;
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

public class NewsFragment extends SearchFragment {

    ArrayList<Pack> allPacks = new ArrayList<>();
    ArrayList<Pack> selectedPacks = new ArrayList<>();
    AdapterPackGV adapterPacks;
    MainActivity activity;
    GridView grid;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(R.layout.fragment_grid, container, false);
        grid = v.findViewById(R.id.grid);
        activity = (MainActivity) getActivity();
        // allPacks refers to the shared list and is neither reassigned nor modified in this class.
        allPacks = MainActivity.packs;
        search("");

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, PackDetailsActivity.class);
                // The position indexes selectedPacks, the list last given to the adapter.
                intent.putExtra("id", selectedPacks.get(position).getId());
                startActivity(intent);
            }
        });

        return v;
    }

    @Override
    public void search(String searchText) {

        try {
            // Loaded on every search rather than cached, so exclusions use current preferences; a
            // pack with id 7 is hidden when the string contains "pack7_".
            String savePacks = SharedPrefs.loadStringPrefs("save", "", activity);
            ArrayList<Pack> previous = new ArrayList<>(selectedPacks);
            selectedPacks.clear();

            if (searchText.equals("")) {
                for (int i = 0; i < allPacks.size(); i++) {
                    // With an empty query every pack not marked as saved is listed.
                    if (!savePacks.contains("pack" + allPacks.get(i).getId() + "_")) {
                        selectedPacks.add(allPacks.get(i));
                    }
                }
            } else {
                for (int i = 0; i < allPacks.size(); i++) {
                    if ((allPacks.get(i).getText().toLowerCase()).contains(searchText.toLowerCase())) {
                        // With a query, a pack must both contain the text case-insensitively and
                        // be unsaved.
                        if (!savePacks.contains("pack" + allPacks.get(i).getId() + "_")) {
                            selectedPacks.add(allPacks.get(i));
                        }
                    }
                }
            }

            // A non-empty query with no hits restores the previous results and toasts without
            // replacing the adapter; an empty query when every pack is saved installs an empty
            // grid.
            if (selectedPacks.isEmpty() && searchText.length() > 0) {
                selectedPacks.addAll(previous);
                Toast.makeText(activity, R.string.nothing_found, Toast.LENGTH_SHORT).show();
            } else {

                adapterPacks = new AdapterPackGV(activity, selectedPacks, MainActivity.tRegular);
                grid.setAdapter(adapterPacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        // Rebuilding from current preferences hides packs saved while this page was away.
        search("");
    }
}
