/*
 * Serializable value holding a product's fields as returned by a lookup: ID, name, page and image
 * URLs, currency, price and a premium flag. Equality and hashing rest on the item URL alone, so
 * two items with the same ID but different URLs are distinct, and the same item fetched twice with
 * a new price is equal.
 */
package com.solmelio.trackerforamazon.models;

import java.io.Serializable;

public class AmazonItem implements Serializable {

    private String id;
    private String name;
    private String itemUrl;
    private String imageUrl;
    private String currency;
    private Double price;
    private Double rating;
    private Boolean premium;

    public AmazonItem(final String id, final String name, final String itemUrl,
                      final String imageUrl, final String currency,
                      final Double price, final Boolean premium) {
        this.id = id;
        this.name = name;
        this.itemUrl = itemUrl;
        this.imageUrl = imageUrl;
        this.currency = currency;
        this.price = price;
        this.premium = premium;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getPrice() {
        return price;
    }

    public Boolean getPremium() {
        return premium;
    }

    // Identified by item URL
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof keeps equality symmetric: a subclass
        // instance never equals a plain AmazonItem.
        if (o == null || getClass() != o.getClass()) return false;
        AmazonItem that = (AmazonItem) o;
        return itemUrl.equals(that.itemUrl);
    }

    @Override
    public int hashCode() {
        // From the URL alone, as equals
        return itemUrl != null ? itemUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out the ID.
        return "AmazonItem{" +
                "name='" + name + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", currency='" + currency + '\'' +
                ", price=" + price +
                ", rating=" + rating +
                ", premium=" + premium +
                '}';
    }
}
