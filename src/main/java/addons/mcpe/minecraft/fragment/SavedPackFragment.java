/*
 * Shows a grid of the packs whose ids appear in the "save" preference string, with text filtering
 * and a details screen on tap. onCreateView and resume copy-filter MainActivity.packs into
 * allPacks through clearUnsavedPacks, then call search("") to fill selectedPacks and set a new
 * adapter. The click listener reads selectedPacks by position, so it must match what the adapter
 * was given.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

public class SavedPackFragment extends SearchFragment {

    ArrayList<Pack> allPacks = new ArrayList<>();
    ArrayList<Pack> selectedPacks = new ArrayList<>();
    AdapterPackGV adapterPacks;
    MainActivity activity;
    GridView grid;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(R.layout.fragment_grid, container, false);
        grid = v.findViewById(R.id.grid);
        // activity must be set before clearUnsavedPacks reads preferences through it.
        activity = (MainActivity) getActivity();
        allPacks = MainActivity.packs;
        clearUnsavedPacks();
        search("");

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, PackDetailsActivity.class);
                intent.putExtra("id", selectedPacks.get(position).getId());
                // Of these fragments, only this one adds the boolean "saved" extra, set to true.
                intent.putExtra("saved", true);
                startActivity(intent);
            }
        });

        return v;
    }

    /**
     * Keeps a pack only when the "save" string contains "pack", its id and "_", such as "pack3_"
     * for id 3; the result is a new list, leaving MainActivity.packs as it was.
     */
    private void clearUnsavedPacks() {
        ArrayList<Pack> temp = new ArrayList<>();
        String save = SharedPrefs.loadStringPrefs("save", "", activity);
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
            // Snapshot used to restore results when a query matches nothing.
            ArrayList<Pack> previous = new ArrayList<>(selectedPacks);
            selectedPacks.clear();

            if (searchText.equals("")) {
                selectedPacks.addAll(allPacks);
            } else {

                for (int i = 0; i < allPacks.size(); i++) {
                    // Case-insensitive substring match, as both the text and the query are
                    // lowercased.
                    if ((allPacks.get(i).getText().toLowerCase()).contains(searchText.toLowerCase())) {
                        selectedPacks.add(allPacks.get(i));
                    }
                }
            }


            // Only a non-empty query with no hits keeps the old list and toasts; an empty query
            // with nothing saved shows an empty grid.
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
        // allPacks holds the last filtered copy, so it is reset to the full shared list before
        // filtering against the current preference.
        allPacks = MainActivity.packs;
        Log.e("resume", "size" + MainActivity.packs.size());
        clearUnsavedPacks();
        search("");
    }
}
