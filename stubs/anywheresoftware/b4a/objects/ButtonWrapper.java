// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): a button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends LabelWrapper {
	@Override
	protected View newView(Context context) {
		Button button = new Button(context);
		button.setAllCaps(false);
		button.setPadding(0, 0, 0, 0);
		return button;
	}
}
