/*
 * Turns a map of product key to marketplace into AmazonItems with one AmazonApi.lookupProduct call
 * per entry, in the map's iteration order; an empty map yields an empty list.
 */
package com.solmelio.trackerforamazon.utils;

import com.solmelio.trackerforamazon.api.AmazonApi;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.models.AmazonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Looks up the Amazon item for each key and domain pair, skipping those not found
 */
public class ItemMapper {

    static List<AmazonItem> toItems(final Map<String, AmazonDomain> items) {
        List<AmazonItem> amazonItems = new ArrayList<>();
        for (Map.Entry<String, AmazonDomain> entry : items.entrySet()) {
            // The map value is the domain and the key is passed as the product identifier.
            AmazonItem amazonItem = AmazonApi.lookupProduct(entry.getValue(), entry.getKey());
            if (amazonItem != null) {
                amazonItems.add(amazonItem);
            }
        }
        return amazonItems;
    }
}
