/*
 * Information screen: a single label filling the screen, with white help text on black. It starts
 * like the calendar-choice screen: it waits for its first layout, then runs main's process
 * globals, _globals and activity_create. Unlike that screen, it raises no resume or pause event
 * and never changes the paused flag. onPause only clears mostCurrent.
 */
package RSC.Vahta;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class o extends Activity {
	public static o mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then false for the rest of the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance builds processBA and loads the static subs; later instances
        // reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RSC.Vahta", "RSC.Vahta.o");
			processBA.loadHtSubs(this.getClass());
		}
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views can't be sized until the layout has a width, so creation continues in
		// WaitForLayout, which polls every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "RSC.Vahta", "RSC.Vahta.o");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must run first, because activity_create reads m2._fontsiza for the text size.
        main.initializeProcessGlobals();
        initializeGlobals();
        Common.Log("** Activity (o) Create, isFirst = " + isFirst + " **");
        // The paused flag is never cleared on this screen, so the create is raised with
        // allowDuringPause true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }

public static Class<?> getObject() {
  return o.class;
 }
 @Override 
 public void onPause() {
	super.onPause();
    mostCurrent = null;
}
@Override 
 public void onResume() {
	super.onResume();
    mostCurrent = this;
}
 private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// Polls every 5 ms, on whichever instance is current, until the layout has a width.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// Set before the create, so another queued poll returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public RSC.Vahta.m2 _m2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _mgn = 0;
mostCurrent._activity.setTitle((Object)("Информация"));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Example: a 1080 pixel wide screen gives a margin of 21 (21.6 cut down), so the label is 1038
// wide and 42 pixels shorter than the screen.
_mgn = (int) (mostCurrent._activity.getWidth()*0.02);
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),_mgn,_mgn,(int) (mostCurrent._activity.getWidth()-2*_mgn),(int) (mostCurrent._activity.getHeight()-2*_mgn));
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextSize((float) (m2._fontsiza[(int) (2)]));
// VahtaTest looks for the button names in this text (Бр.1, «Все», «<<», «>», месяц and the two
// menu titles), so rewording it means changing those checks too.
mostCurrent._label1.setText((Object)("Вахта показывает, какая смена у бригады в каждый день месяца.\n\n"
+"На главном экране — месяц выбранной бригады: в каждом дне число и смена. Д — дневная, Н — ночная, У — утренняя, В — выходной. Сегодня — жёлтый день, суббота и воскресенье — красные.\n\n"
+"«<» и «>» — месяц назад и вперёд, «<<» и «>>» — год назад и вперёд. Нажмите на название месяца, чтобы вернуться к текущему.\n\n"
+"Бр.1 … Бр.5 — выбор бригады. «Все» — смены всех бригад за месяц.\n\n"
+"Меню: «Выбор календаря» — другой график смен; «Информация» — этот экран.\n\n"
+"Кнопка «Назад» возвращает к календарю."));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
