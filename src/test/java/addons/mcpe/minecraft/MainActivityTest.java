/*
 * Robolectric tests that drive MainActivity through its grid, tabs and search box, and
 * PackDetailsActivity through its buttons. Each test seeds the "save" and "pack" preference
 * strings, starts the activity, then reads the grid adapter's items, taps laid-out cells and
 * follows the started intent into a details activity. A return to the main activity is played out
 * with pause and resume, after which the grid is checked against the changed preferences. The
 * assertions fix the data: six packs, with More Animals as id 2, Zombie Apocalypse as id 3 and
 * Dragon Mounts as id 7, and the markers pack1_ and pack12_ hiding Furniture Pack and Modern Cars.
 */
package addons.mcpe.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addons.mcpe.minecraft.model.Pack;
import addons.mcpe.minecraft.util.SharedPrefs;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each method, so each test drives its own activity.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start(String save, String favorites) {
        // The preferences are written before setup, so onCreate already sees them.
        SharedPrefs.saveStringPrefs("save", save, RuntimeEnvironment.getApplication());
        SharedPrefs.saveStringPrefs("pack", favorites, RuntimeEnvironment.getApplication());
        return controller.setup().get();
    }

    private GridView grid() {
        return controller.get().findViewById(R.id.grid);
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = grid().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((Pack) adapter.getItem(i)).getText());
        }
        return texts;
    }

    private void tab(int id) {
        controller.get().findViewById(id).performClick();
    }

    /**
     * Touches the laid-out cell, so that a view in it that takes the touch keeps the grid's click.
     */
    private Intent tapPack(int position) {
        // Runs pending work so the grid is laid out and its child views exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The child index equals the adapter position only because no test scrolls the grid.
        View cell = grid().getChildAt(position);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            grid().dispatchTouchEvent(MotionEvent.obtain(time, time, action, cell.getLeft() + 5, cell.getTop() + 5, 0));
        }
        // The grid handles the tap through posted callbacks, so the clock is moved on before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private PackDetailsActivity details(Intent intent) {
        return Robolectric.buildActivity(PackDetailsActivity.class, intent).setup().get();
    }

    private void comeBack() {
        // Pause then resume runs MainActivity's resume path, which these tests count on to reread
        // the preferences and refill the grid.
        controller.pause().resume();
    }

    @Test
    public void startShowsEveryPackInNews() {
        start("", "");
        assertEquals(6, MainActivity.packs.size());
        assertEquals(6, shown().size());
        assertEquals("Furniture Pack", shown().get(0));
    }

    @Test
    public void newsLeavesSavedOutAndSearches() {
        MainActivity activity = start("pack12_", "");
        assertEquals(Arrays.asList("Furniture Pack", "More Animals", "Zombie Apocalypse", "Dragon Mounts",
                "Guns and Weapons"), shown());

        EditText search = activity.findViewById(R.id.search);
        search.setText("aNiMaLs");
        // Search ignores case and matches part of the text.
        assertEquals(Arrays.asList("More Animals"), shown());
        search.setText("cars");
        // A query with no match shows a toast and leaves the previous list in the grid.
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("More Animals"), shown());

        Intent intent = tapPack(0);
        assertEquals(PackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Position 0 of the filtered grid is More Animals, so the intent carries its id, 2.
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void savedTabShowsMarkedPacksAndOpensThemAsSaved() {
        start("pack7_", "");
        tab(R.id.tab_saved);
        assertEquals(Arrays.asList("Dragon Mounts"), shown());
        ((EditText) controller.get().findViewById(R.id.search)).setText("cars");
        assertEquals(Arrays.asList("Dragon Mounts"), shown());

        Intent intent = tapPack(0);
        assertEquals(7, intent.getIntExtra("id", 0));
        // Opening from the saved tab adds saved=true, which makes the details Save button start as
        // Delete.
        assertTrue(intent.getBooleanExtra("saved", false));
    }

    @Test
    public void favoritesRemoveDropsThePackFromGridAndPreference() {
        start("", "pack2_pack3_");
        tab(R.id.tab_favorite);
        assertEquals(Arrays.asList("More Animals", "Zombie Apocalypse"), shown());

        // Builds a fresh cell from the adapter and clicks its remove button; the grid and the
        // "pack" preference both change, "pack2_pack3_" becoming "pack3_".
        grid().getAdapter().getView(0, null, grid()).findViewById(R.id.remove).performClick();
        assertEquals(Arrays.asList("Zombie Apocalypse"), shown());
        assertEquals("pack3_", SharedPrefs.loadStringPrefs("pack", "", controller.get()));
        assertEquals(3, tapPack(0).getIntExtra("id", 0));

        EditText search = controller.get().findViewById(R.id.search);
        search.setText("animals");
        // No favourite left matches "animals", yet the grid keeps its list instead of going empty,
        // and clearing the query keeps it too.
        assertEquals(Arrays.asList("Zombie Apocalypse"), shown());
        search.setText("");
        assertEquals(Arrays.asList("Zombie Apocalypse"), shown());
    }

    @Test
    public void resumeRereadsThePreferences() {
        MainActivity activity = start("", "");
        SharedPrefs.saveStringPrefs("save", "pack1_", activity);
        comeBack();
        assertEquals(Arrays.asList("More Animals", "Zombie Apocalypse", "Dragon Mounts", "Modern Cars",
                "Guns and Weapons"), shown());
    }

    @Test
    public void detailsSaveDeleteAndFavorite() {
        start("", "");
        // Position 2 of the news grid is Zombie Apocalypse, id 3, so the buttons below write the
        // marker pack3_.
        PackDetailsActivity details = details(tapPack(2));
        assertEquals("Zombie Apocalypse", ((TextView) details.findViewById(R.id.text)).getText().toString());
        Button save = details.findViewById(R.id.save);
        Button favorite = details.findViewById(R.id.favorite);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        assertEquals("Delete", save.getText().toString());
        assertEquals("Add to favorites", favorite.getText().toString());
        favorite.performClick();
        assertEquals("Remove from favorites", favorite.getText().toString());
        comeBack();
        assertTrue(!shown().contains("Zombie Apocalypse"));

        tab(R.id.tab_favorite);
        assertEquals(Arrays.asList("Zombie Apocalypse"), shown());
        // The first details activity is still live, so its button can be clicked again after the
        // main activity resumed; this takes pack3_ out of "pack".
        favorite.performClick();
        assertEquals("Add to favorites", favorite.getText().toString());
        comeBack();
        // The favourites tab stays selected across the resume and is now empty.
        assertEquals(0, shown().size());

        tab(R.id.tab_saved);
        assertEquals(Arrays.asList("Zombie Apocalypse"), shown());
        save = details(tapPack(0)).findViewById(R.id.save);
        // The label comes from the saved=true extra, not from the preference.
        assertEquals("Delete", save.getText().toString());
        save.performClick();
        assertEquals("Save", save.getText().toString());
        assertEquals("", SharedPrefs.loadStringPrefs("save", "", controller.get()));
        comeBack();
        assertEquals(0, shown().size());
    }
}
