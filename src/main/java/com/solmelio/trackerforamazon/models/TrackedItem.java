/*
 * Serializable record of one product being watched: its ID, the marketplace parsed from its URL,
 * and a growing list of observed prices. Two records are the same when both ID and marketplace
 * match, so one product ID followed on two sites gives two records.
 */
package com.solmelio.trackerforamazon.models;

import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.UrlParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Item stored to keep track of its prices
public class TrackedItem implements Serializable {

    private String itemId;
    private AmazonDomain domain;
    private List<Double> prices;

    public TrackedItem(final AmazonItem item) {
        this.itemId = item.getId();
        // A URL whose code domainFromCode does not recognise is filed under US.
        this.domain = AppUtils.domainFromCode(UrlParser.parseDomainCode(item.getItemUrl()));
        // singletonList is immutable, so it is copied into an ArrayList to let later prices be
        // appended; the first entry is the price at creation and may be null.
        this.prices = new ArrayList<>(Collections.singletonList(item.getPrice()));
    }

    public String getItemId() {
        return itemId;
    }

    public AmazonDomain getDomain() {
        return domain;
    }

    public List<Double> getPrices() {
        return prices;
    }

    public void setPrices(List<Double> prices) {
        this.prices = prices;
    }

    // Identified by ID + domain combination
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackedItem that = (TrackedItem) o;
        if (!itemId.equals(that.itemId)) return false;
        return domain == that.domain;
    }

    @Override
    public int hashCode() {
        int result = itemId.hashCode();
        result = 31 * result + domain.hashCode();
        return result;
    }
}
