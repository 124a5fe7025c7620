// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): wraps a view whose click
// raises eventName_click through the BA that initialized it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper {
	public static int lastId;
	private View object;

	protected View newView(Context context) {
		return new View(context);
	}

	public void Initialize(final BA ba, String eventName) {
		object = newView(ba.context);
		object.setId(++lastId);
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// Only a click listener is set in this stub; B4A also raises eventName_longclick when the
		// module has such a sub.
		object.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, event);
			}
		});
	}

	public View getObject() {
		return object;
	}

	public void setObject(View view) {
		object = view;
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	public void setColor(int color) {
		object.setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		object.setBackground(drawable);
	}

	public void SetLayout(int left, int top, int width, int height) {
		object.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	/** Adds a view to a BALayout at left, top, width, height. */
	static void addView(ViewGroup layout, View view, int left, int top, int width, int height) {
		layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
