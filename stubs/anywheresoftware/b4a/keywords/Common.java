// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): the keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	/** Starts the activity class from the context of ba. */
	public static void StartActivity(BA ba, Object activity) {
		// The activity argument is cast to Class here, so a module name String or an Intent throws
		// ClassCastException; B4A's StartActivity also accepts those.
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	/** The object that raised the event that is running. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int White = 0xFFFFFFFF;
		public static final int Red = 0xFFFF0000;
		public static final int Green = 0xFF00FF00;
		public static final int Blue = 0xFF0000FF;
		public static final int Yellow = 0xFFFFFF00;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Typeface {
		public static final android.graphics.Typeface SANS_SERIF = android.graphics.Typeface.SANS_SERIF;
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	/** Dates as ticks (milliseconds since 1970), read in local time. */
	public static class DateTime {
		public static final long TicksPerDay = 86400000L;

		public static long getNow() {
			return System.currentTimeMillis();
		}

		/** Parses month/day/year text. */
		public static long DateParse(String date) throws ParseException {
			// The pattern is fixed here; B4A parses with the settable DateTime.DateFormat, whose
			// default is this same month/day/year pattern.
			return new SimpleDateFormat("MM/dd/yyyy", BA.cul).parse(date).getTime();
		}

		private static Calendar at(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c;
		}

		public static int GetYear(long ticks) {
			return at(ticks).get(Calendar.YEAR);
		}

		public static int GetMonth(long ticks) {
			return at(ticks).get(Calendar.MONTH) + 1;
		}

		public static int GetDayOfMonth(long ticks) {
			return at(ticks).get(Calendar.DAY_OF_MONTH);
		}

		/** 1 = Sunday to 7 = Saturday. */
		public static int GetDayOfWeek(long ticks) {
			return at(ticks).get(Calendar.DAY_OF_WEEK);
		}

		public static long Add(long ticks, int years, int months, int days) {
			Calendar c = at(ticks);
			c.add(Calendar.YEAR, years);
			c.add(Calendar.MONTH, months);
			c.add(Calendar.DAY_OF_MONTH, days);
			return c.getTimeInMillis();
		}
	}
}
