/*
 * Calendar-choice screen: one button per calendar name, with the current calendar green. onCreate
 * builds the process BA on the first start only and posts WaitForLayout. Once the layout has a
 * width, afterFirstLayout builds the activity BA, runs main's process globals and then _globals,
 * raises activity_create and, if this instance is still current, activity_resume. A tap stores the
 * button's index in m2._ncal, saves it under "Cal" and finishes. The static subs draw on
 * mostCurrent, the instance last created or resumed.
 */
package RSC.Vahta;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class fvb extends Activity {
	/**
	 * Set by onCreate and onResume, and cleared by onPause.
	 */
	public static fvb mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later instances reuse processBA and its table of static "_" subs.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RSC.Vahta", "RSC.Vahta.fvb");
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
		activityBA = new BA(this, layout, processBA, "RSC.Vahta", "RSC.Vahta.fvb");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must come before initializeGlobals, whose _globals sizes the button array from
        // m2._namecal.
        main.initializeProcessGlobals();
        initializeGlobals();
        Common.Log("** Activity (fvb) Create, isFirst = " + isFirst + " **");
        // The paused flag is cleared only after the create, so allowDuringPause must be true here
        // or the event is dropped.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// An instance that was replaced while it waited for its layout is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (fvb) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

public static Class<?> getObject() {
  return fvb.class;
 }
 @Override 
 public void onPause() {
	super.onPause();
    // If the screen is paused before its first layout, no create was raised, so no pause is raised
    // either.
    if (_activity == null)
        return;
    Common.Log("** Activity (fvb) Pause, UserClosed = " + isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
    processBA.setActivityPaused(true);
    mostCurrent = null;
}
@Override 
 public void onResume() {
	super.onResume();
    mostCurrent = this;
    if (activityBA != null) //null until the first layout, whose create raises the resume itself
    	BA.handler.post(new ResumeMessage(mostCurrent));
}
 /**
  * The weak reference keeps a queued message from holding a finished activity. run skips the event
  * if the screen was paused or replaced in the meantime.
  */
 private static class ResumeMessage implements Runnable {
 	private final WeakReference<Activity> activity;
 	public ResumeMessage(Activity activity) {
 		this.activity = new WeakReference<Activity>(activity);
 	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (fvb) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
 private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// Polls whichever instance is current, every 5 ms, while its width is still 0.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// Set before the create, so a second queued poll returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _bcal = null;
public RSC.Vahta.m2 _m2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _mgn = 0;
int _h = 0;
int _i = 0;
mostCurrent._activity.setTitle((Object)("Выбор календаря"));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Example: on a 1000×800 pixel screen mgn is 10 and h is 100, so buttons 0, 1 and 2 are 980 wide,
// at tops 10, 120 and 230.
_mgn = (int) (mostCurrent._activity.getWidth()*0.01);
_h = (int) (mostCurrent._activity.getHeight()/(double)8);
// one button a calendar, the current one green, the others blue
for (_i = (int) (0) ; _i < mostCurrent._bcal.length; _i++) {
mostCurrent._bcal[_i].Initialize(mostCurrent.activityBA,"BCal");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bcal[_i].getObject()),_mgn,(int) (_mgn+_i*(_h+_mgn)),(int) (mostCurrent._activity.getWidth()-2*_mgn),_h);
// The tag is the index that _bcal_click turns back into the calendar number.
mostCurrent._bcal[_i].setTag((Object)(_i));
mostCurrent._bcal[_i].setText((Object)(m2._namecal[_i]));
mostCurrent._bcal[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._bcal[_i].setTextSize((float) (m2._fontsiza[(int) (2)]));
if (_i==m2._ncal) { 
mostCurrent._bcal[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bcal[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else {
mostCurrent._bcal[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bcal[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);};
 }
return "";
}
public static String  _bcal_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the chosen calendar becomes current and is saved; main shows it on resume
m2._ncal = (byte) (BA.ObjectToNumber(_b.getTag()));
// Example: the third button has tag 2, so _ncal becomes 2 and "Cal" is stored as "2".
m2._ss.SetString("Cal",BA.NumberToString(m2._ncal));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs on every create, so each instance gets fresh wrappers, one per calendar name.
mostCurrent._bcal = new anywheresoftware.b4a.objects.ButtonWrapper[m2._namecal.length];
for (int i0 = 0;i0 < mostCurrent._bcal.length;i0++) {
mostCurrent._bcal[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
