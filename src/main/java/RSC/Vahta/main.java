/*
 * Shows a one-month calendar grid on a black screen, where each day cell carries its day number
 * and an entry taken from `_m2` for the chosen calendar and team. `onCreate` builds the
 * process-wide `BA` once, installs a `BALayout` and then polls until the layout has a size.
 * `afterFirstLayout` then creates the activity `BA`, runs the globals and raises `activity_create`
 * and `activity_resume` by name. Those events, and the click handlers, change the month state held
 * in `_m2` (`_zdata`, `_koldm`, `_pdn`, `_nbr`, `_ncal`). After each change the screen is redrawn
 * through `_buttonsetpoz`, `_m2._ztkal` and `_zaptxt`, in that order. Every static handler reaches
 * the views through `mostCurrent`, which is set in `onCreate` and `onResume` and cleared in
 * `onPause`.
 */
package RSC.Vahta;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance now on screen: set in `onCreate` and `onResume`, nulled in `onPause`; the
	 * static `_` methods dereference it without checks, so they must only run while it is set.
	 */
	public static main mostCurrent;
	/**
	 * False from each `onCreate` until `WaitForLayout` sees a measured layout; it keeps
	 * `afterFirstLayout` from running twice for one instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first `activity_create` of the process has been raised; it decides
	 * whether `onCreate` builds `processBA` and is passed on as the firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Makes the body of `initializeProcessGlobals` run at most once per process.
     */
    private static boolean processGlobalsRun = false;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
	/**
	 * An instance that was paused without finishing; the next `onCreate` finishes it so that only
	 * one instance stays alive, and `onDestroy` clears it.
	 */
	public static WeakReference<Activity> previousOne;
	BALayout layout;
	/**
	 * Created in the first `onCreate` and shared by every later instance; all events are raised by
	 * name through it.
	 */
	public static BA processBA;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    ActivityWrapper _activity;
    /**
     * Null until the first key event, then caches whether an `activity_keypress` handler exists,
     * so the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Sized in `_globals`: 4 navigation buttons here, 6 team buttons in `_b2`, 31 day cells in
 * `_button` (enough for the longest month) and 7 weekday headers in `_l2`; `_activity_create`
 * gives them views.
 */
public ButtonWrapper [] _b1 = null;
public ButtonWrapper [] _b2 = null;
public LabelWrapper [] _button = null;
public LabelWrapper _label1 = null;
public LabelWrapper [] _l2 = null;
public fvb _fvb = null;
public o _o = null;
public m2 _m2 = null;
public allbr _allbr = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A later creation reuses `processBA` and instead finishes a paused older instance,
        // skipping itself if the reference points back to this object.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "RSC.Vahta", "RSC.Vahta.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                Common.Log("Killing previous instance (main).");
                previous.finish();
            }
        }
        mostCurrent = this;
        // Drops the link to the previous activity `BA` until `afterFirstLayout` stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // View sizes are unknown until the first layout pass, and the handlers size everything
        // from the activity width and height, so a check is posted after 5 ms.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // A width of 0 means the layout has not been measured yet, so the runnable reposts
            // itself every 5 ms until it has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured pixel size before any views are added.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a run still queued returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "RSC.Vahta", "RSC.Vahta.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Order matters: the wrapper arrays created by the `globals` event must exist before
        // `activity_create` initializes and places them.
        initializeProcessGlobals();
        initializeGlobals();

        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If the instance was paused or replaced while the create handler ran, the resume event is
        // not raised from here.
        if (mostCurrent == null || mostCurrent != this)
            return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that it shows the
        // items added during `activity_create`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created on first use; items keep the order of the calls, which is the order they appear
        // in the menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items, returning false shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // Set by reflection for the same API-level reason.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased, so the item registered as "MVB" raises "mvb_click",
            // which reaches `_mvb_click`, and "O" reaches `_o_click`.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            // Raised with the item title as the sender argument; returning true marks the click as
            // handled.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A handler result of null or true consumes the key; false on the back key still
            // finishes the activity, and false on any other key falls through to the default
            // handling.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // Same rule as key-down, except that the back key gets no special case.
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that later `getIntent` calls return it rather than the one that
        // started the activity.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // `_activity` is still null if the first layout never finished, so no pause event is
        // raised for a create event that was never raised.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // No instance counts as visible from here on; an instance that is not finishing is
        // remembered so that a recreated instance can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume `activityBA` is still null and `afterFirstLayout` raises the resume
        // event itself; later resumes post `ResumeMessage` instead.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            // Skips the event if another pause or resume replaced this instance before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to `processBA`, which routes them to whoever started the
        // request.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, which runs `_globals` and replaces every wrapper array for
        // this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
ColorDrawable _colordrawable1 = null;
ColorDrawable _colordrawable2 = null;
long _now = 0L;
// Only on the first create of the process: key "PZ" reading false triggers storing "PZ", "Cal" and
// "Br" and starting the activity given by `_o.getObject()`.
if (_firsttime) { 
// first start: save default settings and show the information screen
if (mostCurrent._m2._ss.GetBoolean("PZ")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._m2._ss.SetBoolean("PZ",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._m2._ss.SetString("Cal",BA.NumberToString(0));
mostCurrent._m2._ss.SetString("Br",BA.NumberToString(0));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._o.getObject()));
 };
// The values are stored as text through `NumberToString`, so they are parsed back as doubles and
// narrowed to byte; "2" becomes 2.0 and then 2.
mostCurrent._m2._ncal = (byte)(Double.parseDouble(mostCurrent._m2._ss.GetString("Cal")));
mostCurrent._m2._nbr = (byte)(Double.parseDouble(mostCurrent._m2._ss.GetString("Br")));
 };
// font sizes depend on the screen height
if (mostCurrent._activity.getHeight()<800) { 
mostCurrent._m2._fontsiza[(int) (0)] = 6;
mostCurrent._m2._fontsiza[(int) (1)] = 8;
mostCurrent._m2._fontsiza[(int) (2)] = 10;
mostCurrent._m2._fontsiza[(int) (3)] = 16;
mostCurrent._m2._fontsiza[(int) (4)] = 20;
 }else if(mostCurrent._activity.getHeight()>=800 && mostCurrent._activity.getHeight()<1024) { 
mostCurrent._m2._fontsiza[(int) (0)] = 8;
mostCurrent._m2._fontsiza[(int) (1)] = 10;
mostCurrent._m2._fontsiza[(int) (2)] = 12;
mostCurrent._m2._fontsiza[(int) (3)] = 20;
mostCurrent._m2._fontsiza[(int) (4)] = 24;
 }else if(mostCurrent._activity.getHeight()>=1024 && mostCurrent._activity.getHeight()<1280) { 
mostCurrent._m2._fontsiza[(int) (0)] = 10;
mostCurrent._m2._fontsiza[(int) (1)] = 12;
mostCurrent._m2._fontsiza[(int) (2)] = 14;
mostCurrent._m2._fontsiza[(int) (3)] = 24;
mostCurrent._m2._fontsiza[(int) (4)] = 28;
 }else {
mostCurrent._m2._fontsiza[(int) (0)] = 12;
mostCurrent._m2._fontsiza[(int) (1)] = 14;
mostCurrent._m2._fontsiza[(int) (2)] = 16;
mostCurrent._m2._fontsiza[(int) (3)] = 28;
mostCurrent._m2._fontsiza[(int) (4)] = 32;
 };
// remember today's day, month and year
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Today's day, month and year are kept in `_fd` for the today highlight in `_buttonsetpoz` and for
// the jump back in `_l1_click`.
mostCurrent._m2._fd[(int) (0)] = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now);
mostCurrent._m2._fd[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now);
mostCurrent._m2._fd[(int) (2)] = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_now);
// Sets `_zdata`, `_koldm` and `_pdn` for the current month before any layout uses them.
_ustdate(_now);
// Event names "MVB" and "O" become the lowercase click subs `_mvb_click` and `_o_click`.
mostCurrent._activity.AddMenuItem("Выбор календаря","MVB");
mostCurrent._activity.AddMenuItem("Информация","O");
// Event prefix "L1" routes taps to `_l1_click`; the size 10 by 10 at 0,0 is only temporary until
// `_buttonsetpoz` places the view.
mostCurrent._label1.Initialize(mostCurrent.activityBA,"L1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),(int) (0),(int) (10),(int) (10));
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextSize((float) (mostCurrent._m2._fontsiza[(int) (2)]));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// weekday headers
{
final int step42 = 1;
final int limit42 = (int) (6);
// Runs from 0 to 6 inclusive; with step fixed at 1, only the first half of the condition ever
// matters.
for (int i = (int) (0) ; (step42 > 0 && i <= limit42) || (step42 < 0 && i >= limit42); i = ((int)(0 + i + step42)) ) {
mostCurrent._l2[i].Initialize(mostCurrent.activityBA,"L2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._l2[i].getObject()),(int) (0),(int) (0),(int) (10),(int) (10));
mostCurrent._l2[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._l2[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._l2[i].setTextSize((float) (mostCurrent._m2._fontsiza[(int) (1)]));
mostCurrent._l2[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l2[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }
};
mostCurrent._l2[(int) (0)].setText((Object)("Пн"));
mostCurrent._l2[(int) (1)].setText((Object)("Вт"));
mostCurrent._l2[(int) (2)].setText((Object)("Ср"));
mostCurrent._l2[(int) (3)].setText((Object)("Чт"));
mostCurrent._l2[(int) (4)].setText((Object)("Пт"));
// Indices 5 and 6 are Saturday and Sunday in the Monday-first order, so they are coloured red.
mostCurrent._l2[(int) (5)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._l2[(int) (6)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._l2[(int) (5)].setText((Object)("Сб"));
mostCurrent._l2[(int) (6)].setText((Object)("Вс"));
// month and year navigation buttons
_colordrawable1 = new ColorDrawable();
// One drawable with 5 dip rounded corners is shared as background by all four buttons.
_colordrawable1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
{
final int step75 = 1;
final int limit75 = (int) (3);
for (int i = (int) (0) ; (step75 > 0 && i <= limit75) || (step75 < 0 && i >= limit75); i = ((int)(0 + i + step75)) ) {
mostCurrent._b1[i].Initialize(mostCurrent.activityBA,"B1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b1[i].getObject()),(int) (30),(int) (30),(int) (80),(int) (80));
// The tag picks the action in `_b1_click`: 0 "<", 1 "<<", 2 ">>", 3 ">".
mostCurrent._b1[i].setTag((Object)(i));
mostCurrent._b1[i].setBackground((android.graphics.drawable.Drawable)(_colordrawable1.getObject()));
mostCurrent._b1[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._b1[i].setTextSize((float) (mostCurrent._m2._fontsiza[(int) (0)]));
mostCurrent._b1[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
mostCurrent._b1[(int) (0)].setText((Object)("<"));
mostCurrent._b1[(int) (1)].setText((Object)("<<"));
mostCurrent._b1[(int) (2)].setText((Object)(">>"));
mostCurrent._b1[(int) (3)].setText((Object)(">"));
// team selection buttons
_colordrawable2 = new ColorDrawable();
_colordrawable2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
{
final int step83 = 1;
final int limit83 = (int) (5);
for (int i = (int) (0) ; (step83 > 0 && i <= limit83) || (step83 < 0 && i >= limit83); i = ((int)(0 + i + step83)) ) {
mostCurrent._b2[i].Initialize(mostCurrent.activityBA,"B2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b2[i].getObject()),(int) (30),(int) (30),(int) (80),(int) (80));
mostCurrent._b2[i].setBackground((android.graphics.drawable.Drawable)(_colordrawable2.getObject()));
mostCurrent._b2[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._b2[i].setTextSize((float) (mostCurrent._m2._fontsiza[(int) (0)]));
mostCurrent._b2[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Texts run "Бр.0" to "Бр.5" and index 0 is then relabelled; in `_b2_click`, tag 0 opens another
// screen and tags 1 to 5 select team `tag-1`.
mostCurrent._b2[i].setText((Object)("Бр."+anywheresoftware.b4a.BA.NumberToString(i)));
mostCurrent._b2[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._b2[i].setTag((Object)(i));
 }
};
mostCurrent._b2[(int) (0)].setText((Object)("Все"));
// day cells
{
final int step103 = 1;
final int limit103 = (int) (30);
// One cell per possible day of a month, 0 to 30; `_buttonsetpoz` hides those past the month's
// length.
for (int i = (int) (0) ; (step103 > 0 && i <= limit103) || (step103 < 0 && i >= limit103); i = ((int)(0 + i + step103)) ) {
mostCurrent._button[i].Initialize(mostCurrent.activityBA,"B");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button[i].getObject()),(int) (30),(int) (30),(int) (80),(int) (80));
mostCurrent._button[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._button[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._button[i].setTextSize((float) (mostCurrent._m2._fontsiza[(int) (2)]));
 }
};
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Moves the views from their temporary positions to their real grid places.
_buttonsetpoz();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// When `_ncal` is 2 or more, `_buttonsetpoz` hides `b2[5]`, so the highest team index is 3 and a
// stored 4 is clamped down.
if (mostCurrent._m2._ncal>1 && mostCurrent._m2._nbr>3) { 
mostCurrent._m2._nbr = (byte) (3);};
// Relayout first, because `_ncal` may have changed on another screen and that changes the team
// button count.
_buttonsetpoz();
mostCurrent._m2._ztkal(mostCurrent.activityBA);
_zaptxt();
return "";
}
public static String  _b1_click() throws Exception{
ButtonWrapper _b1 = null;
int _y = 0;
int _m = 0;
int _i = 0;
_b1 = new ButtonWrapper();
// `Sender` returns the button that raised the click; its tag selects the case below.
_b1.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_y = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(mostCurrent._m2._zdata);
_m = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(mostCurrent._m2._zdata);
// tag: 0 = previous month, 1 = previous year, 2 = next year, other = next month
switch (BA.switchObjectToInt(_b1.getTag(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
// January 1970 is the lower bound: "<" does nothing there, and "<<" does nothing anywhere in 1970.
if (_y==1970 && _m==1) { 
if (true) return "";
 };
if (_m==1) { 
_y = (int) (_y-1);
_m = (int) (12);
 }else {
_m = (int) (_m-1);
 };
 break; }
case 1: {
if (_y==1970) { 
if (true) return "";};
_y = (int) (_y-1);
 break; }
case 2: {
_y = (int) (_y+1);
 break; }
default: {
if (_m==12) { 
_y = (int) (_y+1);
_m = (int) (1);
 }else {
_m = (int) (_m+1);
 };
 break; }
}
;
// Builds the first of the new month as "M/1/yyyy", so parsing relies on the date format reading
// the month first.
mostCurrent._m2._zdata = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_m)+"/1/"+BA.NumberToString(_y));
// number of days in the month
{
final int step109 = 1;
final int limit109 = (int) (31);
// Adds 27 to 31 days to the 1st and keeps the last offset that stays in the month, plus one. For
// February 2023, +27 is Feb 28 and +28 is Mar 1, giving 28.
for (_i = (int) (27) ; (step109 > 0 && _i <= limit109) || (step109 < 0 && _i >= limit109); _i = ((int)(0 + _i + step109)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(mostCurrent._m2._zdata,(int) (0),(int) (0),_i))==_m) { 
mostCurrent._m2._koldm = (byte) (_i+1);
 };
 }
};
// weekday of the 1st, Monday = 0 ... Sunday = 6
mostCurrent._m2._pdn = (byte) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(mostCurrent._m2._zdata));
// `GetDayOfWeek` gives 1 for Sunday up to 7 for Saturday; for a Wednesday, 4 becomes 3 and then 2.
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);
if (mostCurrent._m2._pdn==0) { 
mostCurrent._m2._pdn = (byte) (6);}
else {
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);};
// `_buttonsetpoz` needs the new `_koldm` and `_pdn`, and `_zaptxt` then writes the texts for the
// new month.
_buttonsetpoz();
mostCurrent._m2._ztkal(mostCurrent.activityBA);
_zaptxt();
return "";
}
public static String  _b2_click() throws Exception{
ButtonWrapper _b2 = null;
_b2 = new ButtonWrapper();
_b2.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag 0 opens the activity given by `_allbr`. Any other tag picks team `tag-1` and stores it under
// "Br"; for example, tag 3 stores 2 and the label shows "Бригада №3".
if ((_b2.getTag()).equals((Object)(0))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._allbr.getObject()));}
else {
mostCurrent._m2._nbr = (byte) (BA.ObjectToNumber(_b2.getTag())-1);
mostCurrent._m2._ss.SetString("Br",BA.NumberToString(mostCurrent._m2._nbr));
// Only the texts and highlight change, so no relayout is needed.
_zaptxt();};
return "";
}
public static String  _buttonsetpoz() throws Exception{
int _max_w = 0;
int _max_h = 0;
int _b_button_w = 0;
int _b_button_h = 0;
int _x = 0;
int _y = 0;
int _k = 0;
int _k_half = 0;
int _k1 = 0;
int _b2_button_w = 0;
int _i = 0;
byte _row = 0;
byte _col = 0;
_max_w = mostCurrent._activity.getWidth();
_max_h = mostCurrent._activity.getHeight();
// screen margins
_x = (int) (_max_w*0.01);
_y = (int) (_max_w*0.01);
// Seven columns share the width with eight margins: (720-56)/7 gives 94. For a height of 1280,
// (1280-70)/8.5 gives 142.
_b_button_w = (int) ((_max_w-_x*8)/(double)7);
_b_button_h = (int) ((_max_h-_y*10)/(double)8.5);
// The month label spans columns 2 to 4; with the numbers above, x is 7+2*101=209 and the width is
// 3*94+2*7=296.
mostCurrent._label1.SetLayout((int) (_x+2*(_b_button_w+_x)),_y,(int) (3*_b_button_w+2*_x),_b_button_h);
// `_k` is half a cell height (71 in the example) and is used for the navigation buttons and the
// header row.
_k = (int) (_b_button_h/(double)2);
_k_half = (int) (_k/(double)2);
// The navigation buttons take columns 0, 1, 5 and 6, half a `_k` down from the top margin.
mostCurrent._b1[(int) (0)].SetLayout(_x,(int) (_y+(_k/(double)2)),_b_button_w,_k);
mostCurrent._b1[(int) (1)].SetLayout((int) (2*_x+_b_button_w),(int) (_y+(_k/(double)2)),_b_button_w,_k);
mostCurrent._b1[(int) (2)].SetLayout((int) (6*_x+5*(_b_button_w)),(int) (_y+_k/(double)2),_b_button_w,_k);
mostCurrent._b1[(int) (3)].SetLayout((int) (7*_x+6*(_b_button_w)),(int) (_y+_k/(double)2),_b_button_w,_k);
{
final int step140 = 1;
final int limit140 = (int) (6);
for (_i = (int) (0) ; (step140 > 0 && _i <= limit140) || (step140 < 0 && _i >= limit140); _i = ((int)(0 + _i + step140)) ) {
// The weekday headers sit one cell height below the top, in the same seven columns as the day
// cells.
mostCurrent._l2[_i].SetLayout((int) (_x*(_i+1)+_b_button_w*_i),(int) (_b_button_h+_y),_b_button_w,_k);
 }
};
// the sixth team button is only shown for the first two calendars
if (mostCurrent._m2._ncal<2) { 
// `_k1` is the number of team buttons sharing the width.
_k1 = (int) (6);
mostCurrent._b2[(int) (5)].setVisible(anywheresoftware.b4a.keywords.Common.True);
}else {
_k1 = (int) (5);
mostCurrent._b2[(int) (5)].setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Five or six team buttons, each after its margin, share the width, depending on whether b2[5] is visible.
_b2_button_w = (int) ((mostCurrent._activity.getWidth()-_k1*_x)/(double)_k1);
{
final int step147 = 1;
final int limit147 = (int) (5);
for (_i = (int) (0) ; (step147 > 0 && _i <= limit147) || (step147 < 0 && _i >= limit147); _i = ((int)(0 + _i + step147)) ) {
// The team row sits below the sixth row of day cells; in the example its top is 63+994+35+71=1163
// and its height 78, which ends inside 1280.
mostCurrent._b2[_i].SetLayout((int) (_x*(_i+1)+_b2_button_w*_i),(int) (9*_y+7*_b_button_h+_k_half+_k),_b2_button_w,(int) (_k+_y));
 }
};
{
final int step151 = 1;
final int limit151 = (int) (30);
for (_i = (int) (0) ; (step151 > 0 && _i <= limit151) || (step151 < 0 && _i >= limit151); _i = ((int)(0 + _i + step151)) ) {
// row of the day cell
_row = (byte) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._m2._pdn+_i)/(double)7.0));
// column of the day cell
_col = (byte) (mostCurrent._m2._pdn+_i-(7*_row));
mostCurrent._button[_i].SetLayout((int) (_x*(_col+1)+_b_button_w*_col),(int) ((_row+1)*(_b_button_h+_y)+_y+_k),_b_button_w,_b_button_h);
// Cells past the month's length stay in place but are hidden.
mostCurrent._button[_i].setVisible(_i+1<=mostCurrent._m2._koldm);
// A cell is highlighted only when the displayed month and year also match the stored today.
if (mostCurrent._m2._fd[(int) (0)]==_i+1 && mostCurrent._m2._fd[(int) (1)]==anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(mostCurrent._m2._zdata) && mostCurrent._m2._fd[(int) (2)]==anywheresoftware.b4a.keywords.Common.DateTime.GetYear(mostCurrent._m2._zdata)) { 
// today
mostCurrent._button[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (237),(int) (0)));
 }else if(_col>4) { 
// weekend
mostCurrent._button[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (100),(int) (100)));
 }else {
mostCurrent._button[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (255),(int) (100)));
 };
 }
};
return "";
}
    public static void initializeProcessGlobals() {
        // Runs once even when a later instance calls it; checked exceptions are rethrown
        // unchecked, so a failing globals sub stops the activity.
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                fvb._process_globals();
                o._process_globals();
                m2._process_globals();
                allbr._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        // True when any of the four activity classes checked here has a current instance.
        vis = vis | (main.mostCurrent != null);
        vis = vis | (fvb.mostCurrent != null);
        vis = vis | (o.mostCurrent != null);
        vis = vis | (allbr.mostCurrent != null);
        return vis;
    }
public static String  _globals() throws Exception{
// Runs from `afterFirstLayout` on every creation, so a recreated instance gets fresh wrappers that
// `_activity_create` then initializes.
mostCurrent._b1 = new ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._b1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._b1[i0] = new ButtonWrapper();
}
}
;
mostCurrent._b2 = new ButtonWrapper[(int) (6)];
{
int d0 = mostCurrent._b2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._b2[i0] = new ButtonWrapper();
}
}
;
mostCurrent._button = new LabelWrapper[(int) (31)];
{
int d0 = mostCurrent._button.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._button[i0] = new LabelWrapper();
}
}
;
mostCurrent._label1 = new LabelWrapper();
mostCurrent._l2 = new LabelWrapper[(int) (7)];
{
int d0 = mostCurrent._l2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._l2[i0] = new LabelWrapper();
}
}
;
return "";
}
public static String  _l1_click() throws Exception{
int _i = 0;
// jump back to the current month
mostCurrent._m2._zdata = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(mostCurrent._m2._fd[(int) (1)])+"/1/"+BA.NumberToString(mostCurrent._m2._fd[(int) (2)]));
{
final int step131 = 1;
final int limit131 = (int) (31);
for (_i = (int) (27) ; (step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131); _i = ((int)(0 + _i + step131)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(mostCurrent._m2._zdata,(int) (0),(int) (0),_i))==mostCurrent._m2._fd[(int) (1)]) { 
mostCurrent._m2._koldm = (byte) (_i+1);
 };
 }
};
mostCurrent._m2._pdn = (byte) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(mostCurrent._m2._zdata));
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);
if (mostCurrent._m2._pdn==0) { 
mostCurrent._m2._pdn = (byte) (6);}
else {
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);};
_buttonsetpoz();
mostCurrent._m2._ztkal(mostCurrent.activityBA);
_zaptxt();
return "";
}
public static String  _mvb_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._fvb.getObject()));
return "";
}
public static String  _o_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._o.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _ustdate(long _dtm) throws Exception{
int _y = 0;
int _m = 0;
int _i = 0;
_y = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dtm);
_m = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dtm);
// Same month-start, length and first-weekday computation as in `_b1_click`, taken from a
// timestamp, with no redraw.
mostCurrent._m2._zdata = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_m)+"/1/"+BA.NumberToString(_y));
{
final int step79 = 1;
final int limit79 = (int) (31);
for (_i = (int) (27) ; (step79 > 0 && _i <= limit79) || (step79 < 0 && _i >= limit79); _i = ((int)(0 + _i + step79)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(mostCurrent._m2._zdata,(int) (0),(int) (0),_i))==_m) { 
mostCurrent._m2._koldm = (byte) (_i+1);
 };
 }
};
mostCurrent._m2._pdn = (byte) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(mostCurrent._m2._zdata));
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);
if (mostCurrent._m2._pdn==0) { 
mostCurrent._m2._pdn = (byte) (6);}
else {
mostCurrent._m2._pdn = (byte) (mostCurrent._m2._pdn-1);};
return "";
}
public static String  _zaptxt() throws Exception{
int _i = 0;
byte _x = 0;
// `_mh` is indexed by month minus 1, so January reads entry 0; the year is followed by "г.".
mostCurrent._label1.setText((Object)(mostCurrent._m2._mh[anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(mostCurrent._m2._zdata)-1]+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(mostCurrent._m2._zdata))+"г."));
// A newline (char 10) separates the month line from the team line; the team number shown is
// `_nbr+1`.
mostCurrent._label1.setText((Object)(mostCurrent._label1.getText()+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Бригада №"+BA.NumberToString((mostCurrent._m2._nbr+1))));
mostCurrent._activity.setTitle((Object)(mostCurrent._m2._namecal[mostCurrent._m2._ncal]));
// position in the shift pattern on the 1st of the month
_x = (byte) (mostCurrent._m2._cmvah[mostCurrent._m2._ncal][mostCurrent._m2._nbr]);
{
final int step183 = 1;
final int limit183 = (int) (30);
for (_i = (int) (0) ; (step183 > 0 && _i <= limit183) || (step183 < 0 && _i >= limit183); _i = ((int)(0 + _i + step183)) ) {
// All 31 cells get text, including hidden ones; the second line is the `_tabvih` entry for the
// current offset.
mostCurrent._button[_i].setText((Object)(_i+1));
mostCurrent._button[_i].setText((Object)(mostCurrent._button[_i].getText()+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+mostCurrent._m2._tabvih[mostCurrent._m2._ncal][_x]));
// Example for `_ncal` 0 with a start of 8: day 1 uses 8, day 2 uses 9, and day 3 wraps to 0.
_x = (byte) (_x+1);
// the pattern repeats every 10 days for the first two calendars, otherwise every 8
if (mostCurrent._m2._ncal<2) { 
if (_x>9) { 
_x = (byte) (_x-10);};
 }else {
if (_x>7) { 
_x = (byte) (_x-8);};
 };
mostCurrent._button[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
// highlight the selected team
{
final int step199 = 1;
final int limit199 = (int) (5);
// Covers indices 1 to 5 only, so the button at index 0 keeps its colour; the selected team is
// `_nbr+1` because tag i maps to team `i-1`.
for (_i = (int) (1) ; (step199 > 0 && _i <= limit199) || (step199 < 0 && _i >= limit199); _i = ((int)(0 + _i + step199)) ) {
if (_i==mostCurrent._m2._nbr+1) { 
mostCurrent._b2[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);}
else {
mostCurrent._b2[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);};
 }
};
return "";
}
}
