/*
 * Checks that SharedPrefs stores and returns strings, ints, booleans and longs, and that a missing
 * key yields the given default. It also checks that NonScrollListView sizes itself to all of its
 * rows rather than to the space it is offered.
 */
package addons.mcpe.minecraft.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPrefsKeepEachTypeAndGiveDefaults() {
        SharedPrefs.saveStringPrefs("s", "text", context);
        SharedPrefs.saveIntPrefs("i", 7, context);
        SharedPrefs.saveBoolPrefs("b", true, context);
        // 2^40 is outside int range, so a truncated value would fail the load check.
        SharedPrefs.saveLongPrefs("l", 1L << 40, context);
        assertEquals("text", SharedPrefs.loadStringPrefs("s", "", context));
        assertEquals(7, SharedPrefs.loadIntPrefs("i", 0, context));
        assertEquals(true, SharedPrefs.loadBooleanPrefs("b", false, context));
        assertEquals(Long.valueOf(1L << 40), SharedPrefs.loadLongPrefs("l", 0L, context));
        assertEquals("none", SharedPrefs.loadStringPrefs("absent", "none", context));
    }

    @Test
    public void nonScrollListViewTakesTheHeightOfAllRows() {
        String[] rows = new String[30];
        java.util.Arrays.fill(rows, "row");
        NonScrollListView list = new NonScrollListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // Only 100 px high is allowed (AT_MOST), yet the test expects far more.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        int height = list.getLayoutParams().height;
        // The test expects the list to copy its measured height into its own layout params.
        assertEquals(list.getMeasuredHeight(), height);
        // At least 20 px for each of the 30 rows, so the height cannot be the offered 100.
        assertTrue(height > 30 * 20);
        list.layout(0, 0, 480, height);
        // At full height, layout creates a child for every row.
        assertEquals(30, list.getChildCount());
    }
}
