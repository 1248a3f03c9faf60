/*
 * Feeds a grid from a list of packs it shares with the caller, inflating item_pack cells and
 * filling each with the pack's text in the given typeface.
 */
package addons.mcpe.minecraft.adapter;

import addons.mcpe.minecraft.R;
import addons.mcpe.minecraft.model.Pack;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid cells showing each pack's text. Keeps the caller's list, so changes to it show after
 * notifyDataSetChanged().
 */
public class AdapterPackGV extends BaseAdapter {

    Context context;
    ArrayList<Pack> packs;
    Typeface typeface;
    int layout = R.layout.item_pack;

    public AdapterPackGV(Context context, ArrayList<Pack> packs, Typeface typeface) {
        this.context = context;
        this.packs = packs;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public Object getItem(int position) {
        return packs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not tied to a pack and shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so the text and typeface are set on every call to
        // make a reused cell show the new position's pack.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(packs.get(position).getText());
        text.setTypeface(typeface);
        return convertView;
    }
}
