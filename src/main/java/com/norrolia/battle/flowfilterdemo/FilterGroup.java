/*
 * Holds one group of filter labels as a plain value: a title, an optional default item and the
 * full item list, all fixed at construction.
 */
package com.norrolia.battle.flowfilterdemo;

import java.util.List;

/**
 * One group of filter labels: its title, the item that stands for "no filter", and every label of
 * the group (the default item included, matched by name).
 */
public class FilterGroup {

    private String title;
    /**
     * May be null, in which case TypeLabelGridLayout selects nothing in this group on reset.
     */
    private filterItem defaultItem;
    private List<filterItem> items;

    public FilterGroup(String title, filterItem defaultItem, List<filterItem> items) {
        this.title = title;
        this.defaultItem = defaultItem;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public filterItem getDefaultItem() {
        return defaultItem;
    }

    public List<filterItem> getItems() {
        return items;
    }

    /**
     * Carries only a name, so two items with the same name cannot be told apart when labels are
     * matched by text.
     */
    public static class filterItem {

        private String name;

        public filterItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
