// Stand-in for the about-libraries helper that turns resource fields into their names.
package com.mikepenz.aboutlibraries;

import java.lang.reflect.Field;

public class c_2 {

    public static String[] a(Field[] fields) {
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].getName();
        }
        return names;
    }
}
