/*
 * Shows one pack's text and toggles its marker pack<id>_ in two preference strings, "save" and
 * "pack". onCreate finds the pack in MainActivity.packs by the id extra and wires both buttons;
 * each click writes through mark and then relabels both buttons with showLabels. The save state is
 * held in the saved field, seeded from the intent extra, while the favourite state is reread from
 * the preference on every check.
 */
package addons.mcpe.minecraft;

import addons.mcpe.minecraft.model.Pack;
import addons.mcpe.minecraft.util.SharedPrefs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the pack with the "id" extra; Save (Delete when opened with saved=true) marks it in the
 * "save" preference, the favourite button in "pack", each by "pack<id>_".
 */
public class PackDetailsActivity extends Activity {

    String marker;
    boolean saved;
    Button save, favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_details);
        int id = getIntent().getIntExtra("id", 0);
        saved = getIntent().getBooleanExtra("saved", false);
        marker = "pack" + id + "_";
        // If no pack has the id, the text view keeps the text it has from the layout.
        for (Pack pack : MainActivity.packs) {
            if (pack.getId() == id) {
                ((TextView) findViewById(R.id.text)).setText(pack.getText());
            }
        }
        save = findViewById(R.id.save);
        favorite = findViewById(R.id.favorite);
        showLabels();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saved = !saved;
                mark("save", saved);
                showLabels();
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark("pack", !isFavorite());
                showLabels();
            }
        });
    }

    private boolean isFavorite() {
        // A substring test, so the stored "pack2_pack3_" contains the marker "pack3_".
        return SharedPrefs.loadStringPrefs("pack", "", this).contains(marker);
    }

    /**
     * Adds the marker to the preference string once, or takes it out.
     */
    private void mark(String prefName, boolean on) {
        // Dropping every copy first keeps the marker at most once: with "pack2_pack3_" stored,
        // turning "pack3_" on saves "pack2_pack3_" and turning it off saves "pack2_".
        String value = SharedPrefs.loadStringPrefs(prefName, "", this).replace(marker, "");
        SharedPrefs.saveStringPrefs(prefName, on ? value + marker : value, this);
    }

    private void showLabels() {
        save.setText(saved ? R.string.delete : R.string.save);
        favorite.setText(isFavorite() ? R.string.remove_from_favorites : R.string.add_to_favorites);
    }
}
