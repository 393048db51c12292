/*
 * Returns one element of a set, chosen uniformly at random, using a new Random on each call.
 */
package com.solmelio.trackerforamazon.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RandomPicker {

    public static String pickRandom(Set<String> values) {
        List<String> valuesList = new ArrayList<>(values);
        Random random = new Random();
        // An empty set makes nextInt(0) throw IllegalArgumentException.
        return valuesList.get(random.nextInt(valuesList.size()));
    }
}
