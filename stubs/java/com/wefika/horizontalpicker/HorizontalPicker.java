/*
 * Stand-in for com.wefika.horizontalpicker.HorizontalPicker (not served): a row of text values of
 * which one is selected. Tapping a value selects it and reports it to both listeners.
 */
package com.wefika.horizontalpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HorizontalPicker extends LinearLayout {

    public interface OnItemSelected {
        void onItemSelected(int index);
    }

    public interface OnItemClicked {
        void onItemClicked(int index);
    }

    private CharSequence[] values = new CharSequence[0];
    private int selectedItem;
    private OnItemSelected onItemSelected;
    private OnItemClicked onItemClicked;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setValues(CharSequence[] values) {
        this.values = values != null ? values : new CharSequence[0];
        removeAllViews();
        for (int i = 0; i < this.values.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(this.values[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(index);
                    if (onItemClicked != null) {
                        onItemClicked.onItemClicked(index);
                    }
                    if (onItemSelected != null) {
                        onItemSelected.onItemSelected(index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedItem(Math.min(selectedItem, Math.max(0, this.values.length - 1)));
    }

    public void setSelectedItem(int index) {
        selectedItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setOnItemSelectedListener(OnItemSelected listener) {
        onItemSelected = listener;
    }

    public void setOnItemClickedListener(OnItemClicked listener) {
        onItemClicked = listener;
    }
}
