/*
 * Stand-in for com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup (not served): in a
 * GridLayoutManager, section headers and footers take the whole row, items one span.
 */
package com.truizlop.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    protected final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    protected final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
