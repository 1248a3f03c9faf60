/*
 * Reads the pack catalogue from the packs.json asset into the static packs list, which
 * PackDetailsActivity also searches by id, then shows one SearchFragment at a time in the
 * container. Each tab click replaces the current fragment with a new one, and the search field and
 * onResume both forward to whichever fragment is current. onCreate must call show() before
 * onResume runs, because the fragment field is read there.
 */
package addons.mcpe.minecraft;

import addons.mcpe.minecraft.fragment.FavoriteFragment;
import addons.mcpe.minecraft.fragment.NewsFragment;
import addons.mcpe.minecraft.fragment.SavedPackFragment;
import addons.mcpe.minecraft.fragment.SearchFragment;
import addons.mcpe.minecraft.model.Pack;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the pack catalogue and shows the News, Saved and Favorites tabs under one search field.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Replaced on each onCreate; PackDetailsActivity looks pack text up here by id.
     */
    public static ArrayList<Pack> packs = new ArrayList<>();
    /**
     * Static so code outside this activity can read it; it is set only in onCreate.
     */
    public static Typeface tRegular;
    /**
     * The fragment now in the container; searches and resumes go only to it.
     */
    SearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tRegular = Typeface.DEFAULT;
        packs = loadPacks();

        findViewById(R.id.tab_news).setOnClickListener(this);
        findViewById(R.id.tab_saved).setOnClickListener(this);
        findViewById(R.id.tab_favorite).setOnClickListener(this);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText, so the list is filtered per change.
                fragment.search(s.toString());
            }
        });
        // Sets fragment before onResume, which dereferences it.
        show(new NewsFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the fragment re-read state on return, for example after PackDetailsActivity changed
        // the preferences.
        fragment.resume();
    }

    @Override
    public void onClick(View v) {
        // Any other view, including tab_news, shows News; each click builds a new fragment, so no
        // fragment state survives a tab switch.
        if (v.getId() == R.id.tab_saved) {
            show(new SavedPackFragment());
        } else if (v.getId() == R.id.tab_favorite) {
            show(new FavoriteFragment());
        } else {
            show(new NewsFragment());
        }
    }

    private void show(SearchFragment searchFragment) {
        fragment = searchFragment;
        // commitNow attaches the fragment before show() returns, so a search right after a tab
        // switch reaches an attached fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    /**
     * Reads assets/packs.json, an array of {"id": .., "text": ".."}.
     */
    private ArrayList<Pack> loadPacks() {
        ArrayList<Pack> list = new ArrayList<>();
        try {
            InputStream in = getAssets().open("packs.json");
            // The "\\A" delimiter makes next() return the whole stream as one token; an empty file
            // throws here and is caught.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject pack = array.getJSONObject(i);
                // getInt and getString throw on a missing key, which ends the loop; packs added
                // before that stay in the list.
                list.add(new Pack(pack.getInt("id"), pack.getString("text")));
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty or partial when reading or parsing failed.
        return list;
    }
}
