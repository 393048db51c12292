package com.mikepenz.aboutlibraries.c;

import android.content.Context;
import android.text.TextUtils;

import com.mikepenz.aboutlibraries.c_2;

public class b_2
{
	public static String[] a(Context ctx)
	{
		// Returns an empty array when no R$string class is found anywhere up the package chain.
		Class<?> cls = a(ctx.getPackageName());
		return cls != null ? c_2.a(cls.getFields()) : new String[] {};
	}

	// walks up the package name until a string resource class is found
	private static Class<?> a(String packageName)
	{
		Class<?> cls = null;
		while (cls == null)
		{
			try
			{
				cls = Class.forName(packageName + ".R$string");
			} catch (ClassNotFoundException e)
			{
				// For example, "com.example.app" tries com.example.app, then com.example, then
				// com. After com the name becomes empty and the loop stops.
				packageName = packageName.contains(".") ? packageName.substring(0, packageName.lastIndexOf('.')) : "";
			}

			if (TextUtils.isEmpty(packageName)) break;
		}

		return cls;
	}
}
