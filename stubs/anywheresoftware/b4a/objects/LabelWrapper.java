// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): a label, a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper {
	@Override
	protected View newView(Context context) {
		return new TextView(context);
	}

	private TextView text() {
		return (TextView) getObject();
	}

	public void setText(Object text) {
		text().setText(String.valueOf(text));
	}

	public String getText() {
		return text().getText().toString();
	}

	public void setTextSize(float size) {
		text().setTextSize(size);
	}

	public void setTextColor(int color) {
		text().setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		text().setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		text().setGravity(gravity);
	}
}
