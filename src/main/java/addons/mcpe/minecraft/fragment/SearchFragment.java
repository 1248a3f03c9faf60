/*
 * A contract that lets a host send search text or a refresh to grid fragments.
 */
package addons.mcpe.minecraft.fragment;

import android.support.v4.app.Fragment;

public abstract class SearchFragment extends Fragment {

    public abstract void search(String searchText);

    public abstract void resume();
}
