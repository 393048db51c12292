/*
 * Row model for the domain list: a domain string, its flag drawable and a mutable selection flag
 * that starts false.
 */
package com.solmelio.trackerforamazon.models;

import android.graphics.drawable.Drawable;

public class DomainEntry {

    private String domain;
    private Drawable flag;

    private Boolean selected;

    public DomainEntry(final String domain, final Drawable flag) {
        this.domain = domain;
        this.flag = flag;
        this.selected = false;
    }

    public String getDomain() {
        return domain;
    }

    public String getShortName() {
        // Drops everything up to the first dot: "amazon.co.uk" gives "co.uk"; with no dot indexOf
        // is -1, so the whole string is returned.
        return getDomain().substring(getDomain().indexOf(".") + 1);
    }

    public Drawable getFlag() {
        return flag;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(final Boolean selected) {
        this.selected = selected;
    }
}
