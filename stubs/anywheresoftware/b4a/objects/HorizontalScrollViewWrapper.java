// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): a view that scrolls a wide
// panel sideways.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper {
	private PanelWrapper panel;

	/**
	 * eventName is ignored here, so no ScrollChanged event is ever raised, unlike B4A, which
	 * raises eventName_ScrollChanged.
	 */
	public void Initialize(BA ba, int innerWidth, String eventName) {
		HorizontalScrollView view = new HorizontalScrollView(ba.context);
		BALayout layout = new BALayout(ba.context);
		layout.setMinimumWidth(innerWidth);
		view.addView(layout, new FrameLayout.LayoutParams(innerWidth, FrameLayout.LayoutParams.MATCH_PARENT));
		setObject(view);
		panel = new PanelWrapper();
		panel.setObject(layout);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	/** A panel: a BALayout that holds views. */
	public static class PanelWrapper extends ViewWrapper {
		public void AddView(View view, int left, int top, int width, int height) {
			addView((BALayout) getObject(), view, left, top, width, height);
		}
	}
}
