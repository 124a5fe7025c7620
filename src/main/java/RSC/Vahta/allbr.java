/*
 * Builds and refreshes a scrollable month grid. Across the top are a month-and-year header and
 * four navigation buttons; below them a horizontal scroll panel holds 31 day cells, up to five row
 * labels and a 31-by-5 grid of cells filled from tables in m2. onCreate sets an empty layout and
 * polls WaitForLayout until it has a size, then afterFirstLayout builds the activity BA, runs
 * globals to allocate the wrappers, and raises activity_create and activity_resume by name through
 * processBA. The navigation handlers recompute m2's current month, day count and first weekday,
 * call m2._ztkal, and then _zaptxt repaints every cell. All static handlers work on the shared
 * mostCurrent instance and m2's static state.
 */
package RSC.Vahta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class allbr extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in onCreate and onResume and cleared in onPause, and
	 * the static handlers always act on whichever instance this holds.
	 */
	public static allbr mostCurrent;
	/**
	 * Makes WaitForLayout run afterFirstLayout at most once per onCreate. onCreate resets it
	 * before posting the poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. It decides whether onCreate
	 * builds processBA or finishes an older instance, and it is passed to activity_create as its
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Holds an instance that was paused without finishing. A later onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * A null value means not yet looked up. onKeyDown fills it once from subExists and reuses it
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Only the first creation in the process builds processBA and sets the device scale; later
        // creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RSC.Vahta", "RSC.Vahta.allbr");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (allbr).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size until Android measures it, and the grid maths in _activity_create
		// divide the screen size. WaitForLayout therefore polls every 5 ms before going on.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "RSC.Vahta", "RSC.Vahta.allbr");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views built for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The order matters. Process globals run first, then globals allocates the wrapper arrays
        // that _activity_create indexes into.
        initializeProcessGlobals();		
        initializeGlobals();
        
        Common.Log("** Activity (allbr) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while create ran, this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (allbr) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection, only on API 11 and up, so that menu items
        // added during create get shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                android.view.MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null)
                    menuItem.setIcon(item.drawable);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // The method is called by reflection because it is missing below API 11.
                            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with BA.cul. A click raises that name plus
                // "_click", with the item title as sender.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            
        }
		// Returning false when no items were added keeps the menu from being shown.
		return menuItems != null;
	
 }
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
     private final String eventName;
     public B4AMenuItemsClickListener(String eventName) {
         this.eventName = eventName;
     }
     public boolean onMenuItemClick(android.view.MenuItem item) {
         processBA.raiseEvent(item.getTitle(), eventName + "_click");
         return true;
     }
 }

public static Class<?> getObject() {
  return allbr.class;
 }
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Whether activity_keypress exists is looked up once and then cached.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result consumes the key. A false result on Back finishes the activity,
		// and on any other key it falls through to the default handling.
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
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(Intent intent) {
	// Keeps getIntent returning the newest intent. No event is raised for it.
	this.setIntent(intent);
 }
 @Override 
 public void onPause() {
	super.onPause();
    // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
    if (_activity == null)
        return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
    Common.Log("** Activity (allbr) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // isFinishing is passed as the userclosed flag of activity_pause.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    mostCurrent = null;
    // Only an instance that may come back is remembered, for the next onCreate to finish.
    if (!activityBA.activity.isFinishing())
	    previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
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
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
    	// The resume event is posted rather than raised directly. ResumeMessage checks again later
    	// that this instance is still current.
    	BA.handler.post(new ResumeMessage(mostCurrent));
    }
}
 private static class ResumeMessage implements Runnable {
 	private final WeakReference<Activity> activity;
 	public ResumeMessage(Activity activity) {
 		this.activity = new WeakReference<Activity>(activity);
 	}
	public void run() {
		// Drops a stale message when the activity was paused (mostCurrent is null) or another
		// instance took over.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (allbr) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
 private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// A width of 0 means the layout is not yet measured, so the same runnable is posted again.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout params to the measured size so that later layouts keep these dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes results from started activities to processBA unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The four navigation buttons, tagged 0 to 3 in _activity_create; _b1_click branches on the tag.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _b1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Row labels, one per grid row; the fifth one is hidden when m2._ncal is above 1.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lnbr = null;
/**
 * Day cells across the top of the grid, index 0 standing for day 1.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _l1 = null;
/**
 * Grid cells indexed first by day (0 to 30), then by row (0 to 4).
 */
public anywheresoftware.b4a.objects.LabelWrapper[][] _l2 = null;
/**
 * The horizontal scroller whose inner panel holds every label of the grid.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sg = null;
public RSC.Vahta.main _main = null;
public RSC.Vahta.fvb _fvb = null;
public RSC.Vahta.o _o = null;
public RSC.Vahta.m2 _m2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _mgn = 0;
int _mgnt = 0;
int _xh = 0;
int _hh = 0;
int _header_h = 0;
int _hd = 0;
int _mgnld = 0;
int _hd2 = 0;
int _i = 0;
int _d = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable1 = null;
// The title comes from m2._namecal at the current calendar index m2._ncal.
mostCurrent._activity.setTitle(m2._namecal[m2._ncal]);
// The margin is 1% of the width. The button width xh shares what is left after 8 margins among 7
// columns: width 720 gives mgn 7 and xh (720 - 56) / 7 = 94.
_mgn = (int) (mostCurrent._activity.getWidth()*0.01);
_mgnt = (int) ((mostCurrent._activity.getHeight()-70)*0.01);
_xh = (int) ((mostCurrent._activity.getWidth()-_mgn*8)/(double)7);
// 70 pixels are taken off the height here, and twice more for hd below. For example, height 1280
// gives mgnt = 12 and hh = (1210 - 120) / 8.5 = 128, halved to 64. header_h is then 64 * 2.5 + 24 =
// 184.
_hh = (int) ((int) ((mostCurrent._activity.getHeight()-70-_mgnt*10)/(double)8.5)/(double)2);
// height of the header with the title and navigation buttons
_header_h = (int) (_hh*2.5+_mgnt*2);
// The grid height is what remains below the header after two 70-pixel bands: for height 1280 it is
// 1280 - 140 - 184 = 956.
_hd = (int) (mostCurrent._activity.getHeight()-70-70-_header_h);
_mgnld = (int) (mostCurrent._activity.getWidth()*0.01);
// cell size of the schedule grid
_hd2 = (int) ((_hd-7*_mgnld)/(double)6);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
// The header label covers the three middle columns: it starts after two buttons and spans three
// button widths plus the two gaps between them.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (3*_mgn+2*_xh),_mgnt,(int) (2*_mgn+3*_xh),2*_hh);
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextSize(m2._fontsiza[(int) (2)]);
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_colordrawable1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A single ColorDrawable is shared as the background of all four buttons.
_colordrawable1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
{
final int step56 = 1;
final int limit56 = (int) (3);
for (_i = (int) (0) ; (step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56); _i = ((int)(0 + _i + step56))  ) {
mostCurrent._b1[_i].Initialize(mostCurrent.activityBA,"B1");
// These bounds are only placeholders; SetLayout below moves each button.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b1[_i].getObject()),(int) (30),(int) (30),(int) (80),(int) (80));
mostCurrent._b1[_i].setTag((Object)(_i));
mostCurrent._b1[_i].setBackground((android.graphics.drawable.Drawable)(_colordrawable1.getObject()));
mostCurrent._b1[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._b1[_i].setTextSize((float) (m2._fontsiza[(int) (0)]));
mostCurrent._b1[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
mostCurrent._b1[(int) (0)].setText("<");
mostCurrent._b1[(int) (1)].setText("<<");
mostCurrent._b1[(int) (2)].setText(">>");
mostCurrent._b1[(int) (3)].setText(">");
// The buttons sit in columns 0, 1, 5 and 6 of the seven-column row, half a row height below the
// top margin. With mgn 7 and xh 94 their x positions are 7, 108, 512 and 613.
mostCurrent._b1[(int) (0)].SetLayout((int) (_mgn),(int) (_mgnt+_hh/(double)2),_xh,_hh);
mostCurrent._b1[(int) (1)].SetLayout((int) (_mgn*2+_xh),(int) (_mgnt+_hh/(double)2),_xh,_hh);
mostCurrent._b1[(int) (2)].SetLayout((int) (_mgn*6+_xh*5),(int) (_mgnt+_hh/(double)2),_xh,_hh);
mostCurrent._b1[(int) (3)].SetLayout((int) (_mgn*7+_xh*6),(int) (_mgnt+_hh/(double)2),_xh,_hh);
// The inner panel is wide enough for 32 cell columns (the row-label column plus 31 days) and 33
// gaps: 151 * 32 + 7 * 33 = 5063.
mostCurrent._sg.Initialize(mostCurrent.activityBA,(int) (_hd2*32+_mgnld*33),"SG");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sg.getObject()),(int) (0),_header_h,mostCurrent._activity.getWidth(),_hd);
mostCurrent._sg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step71 = 1;
final int limit71 = (int) (4);
for (_i = (int) (0) ; (step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71); _i = ((int)(0 + _i + step71))  ) {
mostCurrent._lnbr[_i].Initialize(mostCurrent.activityBA,"LNBR");
// Row labels fill column 0 at rows 1 to 5, each at y = mgnld + (i + 1) * (hd2 + mgnld), which
// leaves row 0 for the day cells.
mostCurrent._sg.getPanel().AddView((android.view.View)(mostCurrent._lnbr[_i].getObject()),_mgnld,(int) (_mgnld+(_i+1)*(_hd2+_mgnld)),_hd2,_hd2);
mostCurrent._lnbr[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnbr[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._lnbr[_i].setTextSize(m2._fontsiza[(int) (2)]);
mostCurrent._lnbr[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lnbr[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Hiding index 4 for calendars above 1 matches the row-hiding test in _zaptxt.
if (m2._ncal>1 && _i>3) { 
mostCurrent._lnbr[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._lnbr[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._lnbr[_i].setTag((Object)(_i));
// The label text is a fixed prefix, a line break from Chr(10), and the 1-based row number.
mostCurrent._lnbr[_i].setText("Бр№"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.NumberToString((_i+1)));
 }
};
{
final int step85 = 1;
final int limit85 = (int) (30);
for (_i = (int) (0) ; (step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85); _i = ((int)(0 + _i + step85))  ) {
mostCurrent._l1[_i].Initialize(mostCurrent.activityBA,"L1");
// Day cells fill row 0 at columns 1 to 31, leaving column 0 for the row labels.
mostCurrent._sg.getPanel().AddView((android.view.View)(mostCurrent._l1[_i].getObject()),(int) (_mgnld+(_i+1)*(_hd2+_mgnld)),_mgnld,_hd2,_hd2);
mostCurrent._l1[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._l1[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._l1[_i].setTextSize(m2._fontsiza[(int) (2)]);
mostCurrent._l1[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
{
final int step91 = 1;
final int limit91 = (int) (30);
for (_d = (int) (0) ; (step91 > 0 && _d <= limit91) || (step91 < 0 && _d >= limit91); _d = ((int)(0 + _d + step91))  ) {
{
final int step92 = 1;
final int limit92 = (int) (4);
for (_i = (int) (0) ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92); _i = ((int)(0 + _i + step92))  ) {
mostCurrent._l2[_d][_i].Initialize(mostCurrent.activityBA,"L2");
// The cell for day d and row i sits at column d + 1 and row i + 1, so it lines up under its day
// cell and beside its row label.
mostCurrent._sg.getPanel().AddView((android.view.View)(mostCurrent._l2[_d][_i].getObject()),(int) (_mgnld+(_d+1)*(_hd2+_mgnld)),(int) (_mgnld+(_i+1)*(_hd2+_mgnld)),_hd2,_hd2);
mostCurrent._l2[_d][_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._l2[_d][_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
mostCurrent._l2[_d][_i].setTextSize(m2._fontsiza[(int) (2)]);
mostCurrent._l2[_d][_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._l2[_d][_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
 }
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume repaints all texts from m2's current state.
_zaptxt();
return "";
}
public static String  _b1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1a = null;
int _y = 0;
int _m = 0;
int _d = 0;
_b1a = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns the clicked button; its tag (0 to 3) was set in _activity_create.
_b1a.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_y = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(m2._zdata);
_m = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(m2._zdata);
// switchObjectToInt gives the position of the matching value, so tag 3, or any tag not listed,
// takes the default branch (next month).
switch (BA.switchObjectToInt(_b1a.getTag(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
// Going back one month is refused when already at month 1 of the lowest year the code allows.
if (_y==1970 && _m==1) { 
if (true) return "";};
if (_m==1) { 
_m = (int) (12);
_y = (int) (_y-1);}
else {
_m = (int) (_m-1);};
 break; }
case 1: {
// Going back a year is refused anywhere within that lowest year.
if (_y==1970) { 
if (true) return "";};
_y = (int) (_y-1);
 break; }
case 2: {
_y = (int) (_y+1);
 break; }
default: {
if (_m==12) { 
_m = (int) (1);
_y = (int) (_y+1);}
else {
_m = (int) (_m+1);};
 break; }
}
;
// The text is built as month/1/year, which parses to the first day of the chosen month.
m2._zdata = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_m)+"/"+"1"+"/"+BA.NumberToString(_y));
// number of days in the month
{
final int step32 = 1;
final int limit32 = (int) (31);
// Adds 27 to 31 days to the first of the month and keeps d + 1 whenever the result is still in the
// same month. For a 30-day month, d = 29 stays in the month (giving 30) and d = 30 does not, so
// koldm ends at 30. The smallest possible result is 28.
for (_d = (int) (27) ; (step32 > 0 && _d <= limit32) || (step32 < 0 && _d >= limit32); _d = ((int)(0 + _d + step32))  ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(m2._zdata,(int) (0),(int) (0),_d))==_m) { 
m2._koldm = (byte) (_d+1);
 };
 }
};
// weekday of the first day of the month, Monday = 0
m2._pdn = (byte) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(m2._zdata));
// GetDayOfWeek counts Sunday as 1 through Saturday as 7. Subtracting 1 makes Sunday 0, which is
// then moved to 6, and every other day drops one more: Wednesday goes 4, 3, 2.
m2._pdn = (byte) (m2._pdn-1);
if (m2._pdn==0) { 
m2._pdn = (byte) (6);}
else {
m2._pdn = (byte) (m2._pdn-1);};
// m2._ztkal runs with the new month state before _zaptxt repaints.
m2._ztkal(mostCurrent.activityBA);
_zaptxt();
return "";
}
public static void  initializeProcessGlobals() {
         try {
                // Runs initializeProcessGlobals of the package's main class by reflection. Any
                // failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _globals() throws Exception{
// The array sizes match the loop bounds in _activity_create and _zaptxt: 4 buttons, 5 row labels,
// 31 day cells and a 31-by-5 grid.
mostCurrent._b1 = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._b1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._b1[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lnbr = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5)];
{
int d0 = mostCurrent._lnbr.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lnbr[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._l1 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (31)];
{
int d0 = mostCurrent._l1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._l1[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._l2 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (31)][];
{
int d0 = mostCurrent._l2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._l2[i0] = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5)];
int d1 = mostCurrent._l2[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._l2[i0][i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
}
;
mostCurrent._sg = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
return "";
}
public static String  _label1_click() throws Exception{
int _m = 0;
int _y = 0;
int _d = 0;
// Takes its month and year from m2._fd, the same array _zaptxt uses to mark the yellow cell, so
// tapping the header goes back to the marked date's month.
_m = m2._fd[(int) (1)];
_y = m2._fd[(int) (2)];
m2._zdata = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_m)+"/"+"1"+"/"+BA.NumberToString(_y));
// number of days in the month
{
final int step47 = 1;
final int limit47 = (int) (31);
for (_d = (int) (27) ; (step47 > 0 && _d <= limit47) || (step47 < 0 && _d >= limit47); _d = ((int)(0 + _d + step47))  ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(m2._zdata,(int) (0),(int) (0),_d))==_m) { 
m2._koldm = (byte) (_d+1);
 };
 }
};
// weekday of the first day of the month, Monday = 0
m2._pdn = (byte) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(m2._zdata));
m2._pdn = (byte) (m2._pdn-1);
if (m2._pdn==0) { 
m2._pdn = (byte) (6);}
else {
m2._pdn = (byte) (m2._pdn-1);};
m2._ztkal(mostCurrent.activityBA);
_zaptxt();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _zaptxt() throws Exception{
int _pdn1 = 0;
int _d = 0;
int _n = 0;
int _h = 0;
// The header shows the month name from m2._mh, indexed by month minus 1, followed by the year and
// a suffix.
mostCurrent._label1.setText(m2._mh[(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(m2._zdata)-1)]+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(m2._zdata))+"г.");
// pdn1 walks the weekday forward from the first day's weekday and wraps at 7.
_pdn1 = m2._pdn;
{
final int step4 = 1;
final int limit4 = (int) (30);
for (_d = (int) (0) ; (step4 > 0 && _d <= limit4) || (step4 < 0 && _d >= limit4); _d = ((int)(0 + _d + step4))  ) {
// Each day cell shows the day number, a line break, and the weekday name from m2._dm.
mostCurrent._l1[_d].setText((_d+1)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+m2._dm[_pdn1]);
// the marked date is yellow, weekdays green, weekends red
if (m2._fd[(int) (0)]==_d+1 && m2._fd[(int) (1)]==anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(m2._zdata) && m2._fd[(int) (2)]==anywheresoftware.b4a.keywords.Common.DateTime.GetYear(m2._zdata)) { 
mostCurrent._l1[_d].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
// With Monday as 0, indices 5 and 6 are the weekend and get red.
if (_pdn1<5) { 
mostCurrent._l1[_d].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);}
else {
mostCurrent._l1[_d].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
 };
// Day cells past the month length are hidden: with koldm 30, only index 30 is hidden.
if (_d>(m2._koldm-1)) { 
mostCurrent._l1[_d].setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._l1[_d].setVisible(anywheresoftware.b4a.keywords.Common.True);};
_pdn1 = (int) (_pdn1+1);
if (_pdn1==7) { 
_pdn1 = (int) (0);};
 }
};
{
final int step22 = 1;
final int limit22 = (int) (4);
for (_n = (int) (0) ; (step22 > 0 && _n <= limit22) || (step22 < 0 && _n >= limit22); _n = ((int)(0 + _n + step22))  ) {
// Each row starts at the offset given by m2._cmvah for the current calendar, then moves one step
// per day through m2._tabvih.
_h = m2._cmvah[m2._ncal][_n];
{
final int step25 = 1;
final int limit25 = (int) (30);
for (_d = (int) (0) ; (step25 > 0 && _d <= limit25) || (step25 < 0 && _d >= limit25); _d = ((int)(0 + _d + step25))  ) {
mostCurrent._l2[_d][_n].setText(m2._tabvih[m2._ncal][_h]);
_h = (int) (_h+1);
// the shift cycle is 10 days long for the first two calendars, 8 days for the others
if (m2._ncal<2) { 
// For calendars 0 and 1 the offset wraps after 9: a start of 8 gives 8, 9, 0, 1 and so on.
if (_h>9) { 
_h = (int) (_h-10);};
 }else {
if (_h>7) { 
_h = (int) (_h-8);};
 };
// Since && binds tighter than ||, a cell is hidden when it is in the fifth row of a calendar above
// 1, or when its day is past the month length.
if (m2._ncal>1 && _n>3 || _d>(m2._koldm-1)) { 
mostCurrent._l2[_d][_n].setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._l2[_d][_n].setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }
};
 }
};
return "";
}
}
