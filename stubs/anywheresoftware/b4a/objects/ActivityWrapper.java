// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): an activity and its layout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ViewWrapper.addView(ba.vg, view, left, top, width, height);
	}

	/** The menu item raises eventName_click. */
	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName));
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public void setColor(int color) {
		ba.vg.setBackgroundColor(color);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
