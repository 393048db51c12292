/*
 * Lists the public fields of the app's string resource class, which it finds by reflection from
 * the package name. If no such class is found, the result is an empty array.
 */
package com.mikepenz.aboutlibraries.util;

import android.content.Context;
import android.text.TextUtils;

import com.mikepenz.aboutlibraries.Libs;

public class GenericsUtil
{
	public static String[] getFields(Context ctx)
	{
		Class<?> cls = resolveRClass(ctx.getPackageName());
		return cls != null ? Libs.toStringArray(cls.getFields()) : new String[] {};
	}

	// walks up the package name until a string resource class is found
	private static Class<?> resolveRClass(String packageName)
	{
		Class<?> cls = null;
		while (cls == null)
		{
			try
			{
				cls = Class.forName(packageName + ".R$string");
			} catch (ClassNotFoundException e)
			{
				// Drops the last segment, e.g. com.example.app becomes com.example, then com, then
				// empty, and an empty name ends the loop with null.
				packageName = packageName.contains(".") ? packageName.substring(0, packageName.lastIndexOf('.')) : "";
			}

			if (TextUtils.isEmpty(packageName)) break;
		}

		return cls;
	}
}
