/*
 * Holds one tab title. fromTitles turns a list of strings into items in the same order, one per
 * string, duplicates and nulls included.
 */
package com.dalneza.shoppingguide.ui.widget.tablayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a CustomTabLayout.
 */
public class TabItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One item per title, in order.
     */
    public static List<TabItem> fromTitles(List<String> titles) {
        // An empty input gives an empty list; the result is a new ArrayList the caller may change.
        List<TabItem> items = new ArrayList<>();
        for (String title : titles) {
            TabItem item = new TabItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }
}
