package com.mikepenz.aboutlibraries.ui.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.mikepenz.aboutlibraries.R;

/**
 * Header list item that binds library details (icon, name, special buttons, version, description)
 * into an h view holder.
 */
public class a_2 extends com.mikepenz.fastadapter.b.a_2<a_2, h>
{
	/**
	 * One factory instance is shared by all headers.
	 */
	private static final com.mikepenz.fastadapter.c.c<? extends h> b = new g();

	public com.mikepenz.aboutlibraries.g a;
	private Drawable k;
	private Integer i;
	private String j;

	private com.mikepenz.aboutlibraries.c.d h_2 = new com.mikepenz.aboutlibraries.c.d(R.id.rippleForegroundListenerView);

	public a_2 a(Integer versionCode)
	{
		this.i = versionCode;
		return this;
	}

	public a_2 a(String versionName)
	{
		this.j = versionName;
		return this;
	}

	public a_2 a(Drawable icon)
	{
		this.k = icon;
		return this;
	}

	public a_2 a(com.mikepenz.aboutlibraries.g library)
	{
		this.a = library;
		return this;
	}

	/**
	 * the type of this item
	 *
	 * @return the type
	 */
	@Override
	public int b()
	{
		return R.id.header_item_id;
	}

	/**
	 * defines the layout which will be used for this item in the list
	 *
	 * @return the layout for this item
	 */
	@Override
	public int c()
	{
		return R.layout.listheader_opensource;
	}

	@Override
	public boolean a()
	{
		return false;
	}

	@Override
	public void a(h vh)
	{
		super.a(vh);

		final Context ctx = vh.a.getContext();

		// The icon and its click handlers are set only when the flag is true and an icon was
		// given. A null flag counts as false.
		if (a.j != null && a.j && k != null)
		{
			//set the icon
			vh.l.setImageDrawable(k);
			vh.l.setOnClickListener(new b_2(this));
			vh.l.setOnLongClickListener(new c(this));
		} else
		{
			vh.l.setVisibility(View.GONE);
		}

		//set the name
		if (!TextUtils.isEmpty(a.k))
		{
			vh.m.setText(a.k);
		} else
		{
			vh.m.setVisibility(View.GONE);
		}

		// All special buttons and their container start hidden. Each block below shows only the
		// button it fills and re-shows the container, so the container is visible when at least
		// one button is.
		vh.n.setVisibility(View.GONE);
		vh.o.setVisibility(View.GONE);
		vh.p.setVisibility(View.GONE);
		vh.q.setVisibility(View.GONE);

		//set the special 1
		if (!TextUtils.isEmpty(a.p) && (!TextUtils.isEmpty(a.q) || com.mikepenz.aboutlibraries.h.a().b() != null))
		{
			vh.o.setText(a.p);
			new com.mikepenz.iconics.b_2().a(ctx).a(vh.o).a();
			vh.o.setVisibility(View.VISIBLE);
			vh.o.setOnClickListener(new d(this, ctx));

			vh.n.setVisibility(View.VISIBLE);
		}
		//set the special 2
		if (!TextUtils.isEmpty(a.r) && (!TextUtils.isEmpty(a.s) || com.mikepenz.aboutlibraries.h.a().b() != null))
		{
			vh.p.setText(a.r);
			new com.mikepenz.iconics.b_2().a(ctx).a(vh.p).a();
			vh.p.setVisibility(View.VISIBLE);
			vh.p.setOnClickListener(new e(this, ctx));

			vh.n.setVisibility(View.VISIBLE);
		}
		//set the special 3
		if (!TextUtils.isEmpty(a.t) && (!TextUtils.isEmpty(a.u) || com.mikepenz.aboutlibraries.h.a().b() != null))
		{
			vh.q.setText(a.t);
			new com.mikepenz.iconics.b_2().a(ctx).a(vh.q).a();
			vh.q.setVisibility(View.VISIBLE);
			vh.q.setOnClickListener(new f(this, ctx));

			vh.n.setVisibility(View.VISIBLE);
		}


		//set the version
		if (a.l != null && a.l)
		{
			vh.r.setText(ctx.getString(R.string.version) + " " + j + " (" + i + ")");
		} else if (a.n != null && a.n)
		{
			vh.r.setText(ctx.getString(R.string.version) + " " + j);
		} else if (a.o != null && a.o)
		{
			vh.r.setText(ctx.getString(R.string.version) + " " + i);
		} else
		{
			vh.r.setVisibility(View.GONE);
		}

		//set the description
		if (!TextUtils.isEmpty(a.m))
		{
			vh.t.setText(Html.fromHtml(a.m));
			new com.mikepenz.iconics.b_2().a(ctx).a(vh.t).a();
			vh.t.setMovementMethod(com.mikepenz.aboutlibraries.c.c.getInstance());
		} else
		{
			vh.t.setVisibility(View.GONE);
		}

		//set divider
		if ((!(a.j != null && a.j) && !(a.l != null && a.l)) || TextUtils.isEmpty(a.m))
		{
			vh.s.setVisibility(View.GONE);
		}

		if (com.mikepenz.aboutlibraries.h.a().d() != null)
		{
			com.mikepenz.aboutlibraries.h.a().d().a(vh);
		}
	}

	/**
	 * the factory creating the view holder for this item
	 *
	 * @return the factory
	 */
	@Override
	public com.mikepenz.fastadapter.c.c<? extends h> d()
	{
		return b;
	}
}
