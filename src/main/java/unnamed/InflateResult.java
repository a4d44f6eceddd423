/*
 * Value holder pairing a View (may be null) with a name, a Context and an AttributeSet (may be
 * null), all final. Equality, hashing and toString cover all four fields.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.view.View;

public final class InflateResult
{
	public final View view;
	public final String name;
	public final Context context;
	public final AttributeSet attrs;

	public InflateResult(View view, String name, Context context, AttributeSet attrs)
	{
		// name and context must be non-null: getClass() throws NullPointerException before any
		// field is set. view and attrs may be null.
		name.getClass();
		context.getClass();
		this.view = view;
		this.name = name;
		this.context = context;
		this.attrs = attrs;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof InflateResult))
		{
			return false;
		}
		InflateResult other = (InflateResult) obj;
		if (!Intrinsics.areEqual(view, other.view))
		{
			return false;
		}
		if (!Intrinsics.areEqual(name, other.name))
		{
			return false;
		}
		if (!Intrinsics.areEqual(context, other.context))
		{
			return false;
		}
		if (!Intrinsics.areEqual(attrs, other.attrs))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		View view = this.view;
		// A null view or null attrs contributes 0, and each field is folded in with a multiplier
		// of 31.
		int hash = ((view == null ? 0 : view.hashCode()) * 31 + name.hashCode()) * 31;
		int i = (context.hashCode() + hash) * 31;
		AttributeSet attrs = this.attrs;
		return i + (attrs != null ? attrs.hashCode() : 0);
	}

	@Override
	public final String toString()
	{
		return "InflateResult(view=" + view + ", name=" + name + ", context=" + context + ", attrs=" + attrs + ")";
	}
}
