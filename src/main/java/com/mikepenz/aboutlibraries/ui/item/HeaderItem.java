/*
 * Supplies the header row at the top of a library list: the with* setters collect an icon, a
 * version name and code and a LibsBuilder, and bindView copies them into the row's views. The
 * adapter calls getType, getLayoutRes and getFactory to pick the layout and to build a ViewHolder.
 * The ViewHolder looks up and colours its views once. bindView hides each section whose data is
 * missing, and it wires the icon and up to three special buttons to listener classes that first
 * ask the global LibsConfiguration listener. bindView reads libsBuilder without a null check, so
 * withLibsBuilder must be called before the row is bound.
 */
package com.mikepenz.aboutlibraries.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.R;
import com.mikepenz.aboutlibraries.util.MovementCheck;
import com.mikepenz.aboutlibraries.util.RippleForegroundListener;
import com.mikepenz.aboutlibraries.util.UIUtils;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Header list item that binds library details (icon, name, special buttons, version, description)
 * into a ViewHolder.
 */
public class HeaderItem extends AbstractItem<HeaderItem, HeaderItem.ViewHolder>
{
	/**
	 * One stateless factory shared by every HeaderItem, handed out by getFactory.
	 */
	private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();

	/**
	 * Public and package-visible because the special-button listeners read its description fields
	 * when the button is clicked, not when the row is bound.
	 */
	public LibsBuilder libsBuilder;
	private Drawable aboutIcon;
	private Integer aboutVersionCode;
	private String aboutVersionName;

	private RippleForegroundListener rippleForegroundListener = new RippleForegroundListener(R.id.rippleForegroundListenerView);

	/**
	 * The version code is boxed and is read only by the version line that bindView builds.
	 */
	public HeaderItem withAboutVersionCode(Integer versionCode)
	{
		this.aboutVersionCode = versionCode;
		return this;
	}

	public HeaderItem withAboutVersionName(String versionName)
	{
		this.aboutVersionName = versionName;
		return this;
	}

	public HeaderItem withAboutIcon(Drawable icon)
	{
		this.aboutIcon = icon;
		return this;
	}

	public HeaderItem withLibsBuilder(LibsBuilder library)
	{
		this.libsBuilder = library;
		return this;
	}

	/**
	 * the type of this item
	 *
	 * @return the type
	 */
	@Override
	public int getType()
	{
		// The adapter uses this resource id to tell the header apart from other item kinds.
		return R.id.header_item_id;
	}

	/**
	 * defines the layout which will be used for this item in the list
	 *
	 * @return the layout for this item
	 */
	@Override
	public int getLayoutRes()
	{
		return R.layout.listheader_opensource;
	}

	@Override
	public boolean isSelectable()
	{
		// The header is never selected when tapped; taps reach only the icon and button listeners.
		return false;
	}

	@Override
	public void bindView(ViewHolder vh)
	{
		super.bindView(vh);

		final Context ctx = vh.itemView.getContext();

		// The Boolean flags are null-checked before unboxing so that null counts as false. The
		// icon shows only when the flag is true and an icon was supplied.
		if (libsBuilder.aboutShowIcon != null && libsBuilder.aboutShowIcon && aboutIcon != null)
		{
			//set the icon
			vh.aboutIcon.setImageDrawable(aboutIcon);
			vh.aboutIcon.setOnClickListener(new IconClickListener(this));
			vh.aboutIcon.setOnLongClickListener(new IconLongClickListener(this));
		} else
		{
			vh.aboutIcon.setVisibility(View.GONE);
		}

		//set the name
		if (!TextUtils.isEmpty(libsBuilder.aboutAppName))
		{
			vh.aboutAppName.setText(libsBuilder.aboutAppName);
		} else
		{
			vh.aboutAppName.setVisibility(View.GONE);
		}

		// Every special button and the container start hidden. Each block below shows its button,
		// and shows the container when at least one button appears.
		vh.aboutSpecialContainer.setVisibility(View.GONE);
		vh.aboutSpecial1.setVisibility(View.GONE);
		vh.aboutSpecial2.setVisibility(View.GONE);
		vh.aboutSpecial3.setVisibility(View.GONE);

		//set the special 1
		if (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial1) && (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial1Description) || LibsConfiguration.getInstance().getListener() != null))
		{
			// A button shows only when it has a label and also has either a description for the
			// dialog or a global listener to take the click. For example, a label with an empty
			// description and no listener stays hidden.
			vh.aboutSpecial1.setText(libsBuilder.aboutAppSpecial1);
			// Iconics processes the label after the text is set, so icon markup in the label is
			// rendered as icons.
			new Iconics.IconicsBuilder().ctx(ctx).on(vh.aboutSpecial1).build();
			vh.aboutSpecial1.setVisibility(View.VISIBLE);
			// The context is passed so the listener can build its fallback dialog.
			vh.aboutSpecial1.setOnClickListener(new Special1ClickListener(this, ctx));

			vh.aboutSpecialContainer.setVisibility(View.VISIBLE);
		}
		//set the special 2
		if (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial2) && (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial2Description) || LibsConfiguration.getInstance().getListener() != null))
		{
			vh.aboutSpecial2.setText(libsBuilder.aboutAppSpecial2);
			new Iconics.IconicsBuilder().ctx(ctx).on(vh.aboutSpecial2).build();
			vh.aboutSpecial2.setVisibility(View.VISIBLE);
			vh.aboutSpecial2.setOnClickListener(new Special2ClickListener(this, ctx));

			vh.aboutSpecialContainer.setVisibility(View.VISIBLE);
		}
		//set the special 3
		if (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial3) && (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial3Description) || LibsConfiguration.getInstance().getListener() != null))
		{
			vh.aboutSpecial3.setText(libsBuilder.aboutAppSpecial3);
			new Iconics.IconicsBuilder().ctx(ctx).on(vh.aboutSpecial3).build();
			vh.aboutSpecial3.setVisibility(View.VISIBLE);
			vh.aboutSpecial3.setOnClickListener(new Special3ClickListener(this, ctx));

			vh.aboutSpecialContainer.setVisibility(View.VISIBLE);
		}


		//set the version
		if (libsBuilder.aboutShowVersion != null && libsBuilder.aboutShowVersion)
		{
			// The full version takes precedence over name alone, which takes precedence over code
			// alone. With name "1.2" and code 12 this gives the version string resource followed
			// by " 1.2 (12)".
			vh.aboutVersion.setText(ctx.getString(R.string.version) + " " + aboutVersionName + " (" + aboutVersionCode + ")");
		} else if (libsBuilder.aboutShowVersionName != null && libsBuilder.aboutShowVersionName)
		{
			vh.aboutVersion.setText(ctx.getString(R.string.version) + " " + aboutVersionName);
		} else if (libsBuilder.aboutShowVersionCode != null && libsBuilder.aboutShowVersionCode)
		{
			vh.aboutVersion.setText(ctx.getString(R.string.version) + " " + aboutVersionCode);
		} else
		{
			vh.aboutVersion.setVisibility(View.GONE);
		}

		//set the description
		if (!TextUtils.isEmpty(libsBuilder.aboutDescription))
		{
			// The description is parsed as HTML and then run through Iconics. MovementCheck is set
			// as its movement method, which handles touches on the text.
			vh.aboutAppDescription.setText(Html.fromHtml(libsBuilder.aboutDescription));
			new Iconics.IconicsBuilder().ctx(ctx).on(vh.aboutAppDescription).build();
			vh.aboutAppDescription.setMovementMethod(MovementCheck.getInstance());
		} else
		{
			vh.aboutAppDescription.setVisibility(View.GONE);
		}

		//set divider
		if ((!(libsBuilder.aboutShowIcon != null && libsBuilder.aboutShowIcon) && !(libsBuilder.aboutShowVersion != null && libsBuilder.aboutShowVersion)) || TextUtils.isEmpty(libsBuilder.aboutDescription))
		{
			// Hidden when neither the icon flag nor the full-version flag is true, or when there
			// is no description. The check reads the flags, not whether an icon was supplied. For
			// example, icon flag on with an empty description hides the divider.
			vh.aboutDivider.setVisibility(View.GONE);
		}

		if (LibsConfiguration.getInstance().getLibsRecyclerViewListener() != null)
		{
			// Called after all default binding, so the app's listener can change any view state
			// set above.
			LibsConfiguration.getInstance().getLibsRecyclerViewListener().onBindViewHolder(vh);
		}
	}

	/**
	 * the factory creating the view holder for this item
	 *
	 * @return the factory
	 */
	@Override
	public ViewHolderFactory<? extends ViewHolder> getFactory()
	{
		return FACTORY;
	}

	public static class ItemFactory implements ViewHolderFactory<ViewHolder> {
		/**
		 * The protected constructor limits direct creation; FACTORY is the instance the adapter
		 * receives.
		 */
		protected ItemFactory() {
		}

		//creates the view holder for the given view
		@Override
		public ViewHolder create(View v) {
			return new ViewHolder(v);
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		ImageView aboutIcon;
		TextView aboutVersion;
		View aboutDivider;
		TextView aboutAppName;
		TextView aboutAppDescription;

		View aboutSpecialContainer;
		Button aboutSpecial1;
		Button aboutSpecial2;
		Button aboutSpecial3;

		/**
		 * Runs once per inflated row: it caches the views and applies theme colours, taking each
		 * from a theme attribute with a colour resource as fallback. Because of this, bindView
		 * never recolours them.
		 */
		public ViewHolder(View v) {
			super(v);
			this.aboutIcon = (ImageView) v.findViewById(R.id.aboutIcon);

			this.aboutAppName = (TextView) v.findViewById(R.id.aboutName);
			this.aboutAppName.setTextColor(UIUtils.getThemeColorFromAttrOrRes(v.getContext(), R.attr.about_libraries_title_openSource, R.color.about_libraries_title_openSource));

			this.aboutSpecialContainer = v.findViewById(R.id.aboutSpecialContainer);

			this.aboutSpecial1 = (Button) v.findViewById(R.id.aboutSpecial1);
			this.aboutSpecial2 = (Button) v.findViewById(R.id.aboutSpecial2);
			this.aboutSpecial3 = (Button) v.findViewById(R.id.aboutSpecial3);

			this.aboutVersion = (TextView) v.findViewById(R.id.aboutVersion);
			this.aboutVersion.setTextColor(UIUtils.getThemeColorFromAttrOrRes(v.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
			this.aboutDivider = v.findViewById(R.id.aboutDivider);
			this.aboutDivider.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(v.getContext(), R.attr.about_libraries_dividerDark_openSource, R.color.about_libraries_dividerDark_openSource));
			this.aboutAppDescription = (TextView) v.findViewById(R.id.aboutDescription);
			this.aboutAppDescription.setTextColor(UIUtils.getThemeColorFromAttrOrRes(v.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
		}
	}
}
