/*
 * XORs each character with the key and returns the result; applying it again with the same key
 * restores the input.
 */
package com.solmelio.trackerforamazon.utils;

public class StringXor {

    public static String xor(String secStr, int key) {
        char[] chars = secStr.toCharArray();

        for(int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }

        return String.valueOf(chars);
    }
}
