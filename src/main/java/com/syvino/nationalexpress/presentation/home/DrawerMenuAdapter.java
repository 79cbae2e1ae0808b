/*
 * Shows a list of strings in drawer_menu_item rows, with one typeface weight for the whole list,
 * fixed at construction.
 */
package com.syvino.nationalexpress.presentation.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvino.nationalexpress.R;

import java.util.List;

/**
 * Rows of the drawer menu; the main options are shown bold, the social links plain.
 */
public class DrawerMenuAdapter extends ArrayAdapter<String> {

    private final boolean mainOptions;

    public DrawerMenuAdapter(Context context, List<String> options, boolean mainOptions) {
        super(context, R.layout.drawer_menu_item, R.id.drawer_item_text, options);
        this.mainOptions = mainOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the root of drawer_menu_item to be the TextView, since ArrayAdapter
        // returns the whole inflated row.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Set on every call, both ways, because a recycled convertView keeps the style it was last
        // given.
        view.setTypeface(null, mainOptions ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
