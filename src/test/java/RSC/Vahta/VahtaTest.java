/*
 * Tests each user-visible feature by driving the real screens under Robolectric: taps, menu items,
 * the back key and the lifecycle moves between main and the screens it starts. Every test starts
 * as a fresh process, launches main from its launch intent and idles the main looper so the 5 ms
 * layout polls and posted events run. Expected marks are computed apart from the app, from
 * java.time epoch days and m2's tables, so any drift in _ztkal's date arithmetic shows up as a
 * mismatch.
 */
package RSC.Vahta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common.Colors;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** Each thing the app does for its user, run through the app as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class VahtaTest {
	/**
	 * Saved so that a test which sets the default time zone leaves it as it found it.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * Kept so main can be paused when following to another screen and resumed on return, as
	 * Android would.
	 */
	private ActivityController<main> mainController;

	/** Robolectric keeps the app's statics between tests: each test starts as a new process. */
	@Before
	public void newProcess() throws Exception {
		// fvb and o then rebuild their process BA and get a first-time create.
		main.isFirst = allbr.isFirst = fvb.isFirst = o.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		// The field is private in main, so reflection is needed to clear it.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private static SharedPreferences settings() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Robolectric's paused looper runs only the tasks that fall due within the time it advances.
	 * 100 ms covers many 5 ms layout polls and any posted resume.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	private main launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		mainController = Robolectric.buildActivity(main.class, launch).setup();
		idle();
		return main.mostCurrent;
	}

	/** Main is left for the activity that it started, which is created. */
	@SuppressWarnings("unchecked")
	private Activity follow() throws Exception {
		// Takes the intent off the recorded queue; this is null when main started nothing.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Main is paused first so that its onPause runs, as it would before the next screen
		// appears.
		mainController.pause();
		Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
		idle();
		return activity;
	}

	private void backToMain() {
		mainController.resume();
		idle();
	}

	private static void click(ViewWrapper view) {
		// performClick calls the listener at once; the idle then runs whatever it posted.
		view.getObject().performClick();
		idle();
	}

	private static void clickMenu(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		// Main fills the menu, and the item is then found by its title.
		activity.onCreateOptionsMenu(menu);
		menu.findMenuItem(title).click();
	}

	/** Shows the month as if today were its day: main's own tap on Label1 goes to it. */
	private static void show(int day, int month, int year) {
		m2._fd[0] = day;
		m2._fd[1] = month;
		m2._fd[2] = year;
		// Example: show(15, 6, 2024) makes 15 June 2024 "today", and the tap draws June 2024.
		click(main.mostCurrent._label1);
	}

	private static int color(ViewWrapper view) {
		return ((ColorDrawable) view.getObject().getBackground()).getColor();
	}

	private static int left(ViewWrapper view) {
		return ((BALayout.LayoutParams) view.getObject().getLayoutParams()).left;
	}

	private static String text(ViewWrapper view) {
		return ((TextView) view.getObject()).getText().toString();
	}

	/** The team's mark on that day: its place in the cycle is its offset plus the days since 1 January 1970. */
	private static String expectedMark(int team, LocalDate day) {
		// Mirrors the table lengths (10, 10, 8), so change it along with them. Example: calendar
		// 0, team 0, 10 February 2024 (epoch day 19763) gives 19763 % 10 = 3, the mark Н.
		int length = m2._ncal < 2 ? 10 : 8;
		return m2._tabvih[m2._ncal][(int) ((m2._sdvig[m2._ncal][team] + day.toEpochDay()) % length)];
	}

	/** Every shown day cell of main holds its day number and the team's mark. */
	private static void assertMonthShown(YearMonth month) {
		main m = main.mostCurrent;
		String name = m2._mh[month.getMonthValue() - 1];
		assertEquals(name + " " + month.getYear() + "г.\nБригада №" + (m2._nbr + 1), text(m._label1));
		// All 31 cells always exist; those past the month's end must be hidden.
		for (int d = 1; d <= 31; d++) {
			View cell = m._button[d - 1].getObject();
			assertEquals(d <= month.lengthOfMonth(), cell.getVisibility() == View.VISIBLE);
			if (d <= month.lengthOfMonth())
				assertEquals(d + "\n" + expectedMark(m2._nbr, month.atDay(d)), text(m._button[d - 1]));
		}
		// the 1st stands under its weekday's header
		int weekday = month.atDay(1).getDayOfWeek().getValue() - 1;
		assertEquals(left(m._l2[weekday]), left(m._button[0]));
	}

	@Test
	public void firstStartSavesDefaultsAndShowsInformation() throws Exception {
		main m = launch();
		// A first start saves the PZ flag with calendar 0 and team 0, and opens the information
		// screen.
		assertTrue(settings().getBoolean("PZ", false));
		assertEquals("0", settings().getString("Cal", null));
		assertEquals("0", settings().getString("Br", null));
		Activity info = follow();
		assertEquals(o.class, info.getClass());
		String shown = text(o.mostCurrent._label1);
		for (String part : new String[] {"Бр.1", "«Все»", "«<<»", "«>»", "месяц", "«Выбор календаря»", "«Информация»"})
			assertTrue(part, shown.contains(part));
		info.onBackPressed();
		assertTrue(info.isFinishing());
		backToMain();
		clickMenu(m, "Информация");
		assertEquals(o.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterStartReadsCalendarAndTeamBack() {
		// commit writes at once, so the values are there when main starts. PZ true means no
		// information screen, and team index 2 shows as №3.
		settings().edit().putBoolean("PZ", true).putString("Cal", "1").putString("Br", "2").commit();
		main m = launch();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(1, m2._ncal);
		assertEquals(2, m2._nbr);
		assertEquals(m2._namecal[1], m.getTitle().toString());
		assertTrue(text(m._label1).endsWith("Бригада №3"));
	}

	@Test
	public void monthViewShowsTodaysMonthForTheTeam() {
		main m = launch();
		LocalDate today = LocalDate.now();
		assertEquals(m2._namecal[0], m.getTitle().toString());
		assertMonthShown(YearMonth.from(today));
		assertEquals("Пн", text(m._l2[0]));
		assertEquals(Colors.Red, ((TextView) m._l2[6].getObject()).getCurrentTextColor());
		assertEquals(Colors.RGB(255, 237, 0), color(m._button[today.getDayOfMonth() - 1]));
		// a plain screen is under 800 pixels high: Label1 at font size 10
		assertEquals(10f, ((TextView) m._label1.getObject()).getTextSize(), 0);
	}

	@Test
	public void buttonsMoveByMonthAndYear() {
		main m = launch();
		show(15, 6, 2024);
		// b1[0] and b1[3] step a month back and forward, and b1[1] and b1[2] a year. The sequence
		// is July 2024, then May 2024, May 2025 and May 2023.
		click(m._b1[3]);
		assertMonthShown(YearMonth.of(2024, 7));
		click(m._b1[0]);
		click(m._b1[0]);
		assertMonthShown(YearMonth.of(2024, 5));
		click(m._b1[2]);
		assertMonthShown(YearMonth.of(2025, 5));
		click(m._b1[1]);
		click(m._b1[1]);
		assertMonthShown(YearMonth.of(2023, 5));
	}

	@Test
	public void labelTapReturnsToTodaysMonth() {
		main m = launch();
		click(m._b1[2]);
		click(m._b1[3]);
		click(m._label1);
		assertMonthShown(YearMonth.now());
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp-xxhdpi")
	public void teamButtonsSelectAndSaveTheTeam() {
		main m = launch();
		// b2[0] is «Все» and b2[1] to b2[5] are the teams, so b2[3] picks team index 2.
		click(m._b2[3]);
		assertEquals(2, m2._nbr);
		assertEquals("2", settings().getString("Br", null));
		for (int i = 1; i <= 5; i++)
			assertEquals(i == 3 ? Colors.Green : Colors.Blue, color(m._b2[i]));
		assertMonthShown(YearMonth.now());
		// the sixth button ends inside the screen
		assertTrue(left(m._b2[5]) + m._b2[5].getObject().getLayoutParams().width <= m._activity.getWidth());
	}

	@Test
	public void allTeamsShowsTheMonthForEveryTeam() throws Exception {
		main m = launch();
		show(10, 2, 2024);
		click(m._b2[0]);
		Activity all = follow();
		assertEquals(allbr.class, all.getClass());
		allbr a = allbr.mostCurrent;
		assertEquals(m2._namecal[0], all.getTitle().toString());
		assertEquals("Февраль 2024г.", text(a._label1));
		// Thursday the 1st, Saturday the 3rd, today the 10th; the 30th and 31st don't exist
		assertEquals("1\nЧт", text(a._l1[0]));
		assertEquals(Colors.Green, color(a._l1[0]));
		assertEquals(Colors.Red, color(a._l1[2]));
		assertEquals(Colors.Yellow, color(a._l1[9]));
		// 2024 is a leap year, so 29 cells show; index 29, the 30th, is gone.
		assertEquals(View.GONE, a._l1[29].getObject().getVisibility());
		for (int team = 0; team < 5; team++)
			for (int d = 1; d <= 29; d++)
				assertEquals(expectedMark(team, LocalDate.of(2024, 2, d)), text(a._l2[d - 1][team]));
		click(a._b1[3]);
		assertEquals("Март 2024г.", text(a._label1));
		assertEquals(expectedMark(4, LocalDate.of(2024, 3, 31)), text(a._l2[30][4]));
		// A year back gives March 2023; the label tap then returns to February 2024, the day set
		// by show.
		click(a._b1[1]);
		assertEquals("Март 2023г.", text(a._label1));
		click(a._label1);
		assertEquals("Февраль 2024г.", text(a._label1));
	}

	@Test
	public void calendarChoiceIsShownAndSaved() throws Exception {
		main m = launch();
		// The fifth team is picked first, so the switch to a four-team calendar must move the team
		// back.
		click(m._b2[5]);
		clickMenu(m, "Выбор календаря");
		Activity choice = follow();
		assertEquals(fvb.class, choice.getClass());
		fvb f = fvb.mostCurrent;
		assertEquals(m2._namecal.length, f._bcal.length);
		assertEquals(m2._namecal[2], text(f._bcal[2]));
		assertEquals(Colors.Green, color(f._bcal[0]));
		assertEquals(Colors.Blue, color(f._bcal[2]));
		click(f._bcal[2]);
		assertTrue(choice.isFinishing());
		backToMain();
		assertEquals(m2._namecal[2], m.getTitle().toString());
		assertEquals(View.GONE, m._b2[5].getObject().getVisibility());
		// the fifth team is pulled back to the fourth
		assertEquals(3, m2._nbr);
		assertMonthShown(YearMonth.now());
		newProcess();
		launch();
		assertEquals(2, m2._ncal);
		assertEquals("2", settings().getString("Cal", null));
	}

	@Test
	public void monthLengthAndWeekdayOfTheFirst() {
		main m = launch();
		show(1, 2, 2024);
		// _koldm is the month's length: 29 in leap February 2024, 28 in February 2023 and 31 in
		// March.
		assertEquals(29, m2._koldm);
		assertMonthShown(YearMonth.of(2024, 2));
		click(m._b1[1]);
		assertEquals(28, m2._koldm);
		assertMonthShown(YearMonth.of(2023, 2));
		click(m._b1[3]);
		assertEquals(31, m2._koldm);
		assertMonthShown(YearMonth.of(2023, 3));
	}

	/** Across a month end, a year end and a daylight-saving change, in every calendar. */
	@Test
	public void cycleRunsOnWithoutABreak() throws Exception {
		// New York moves its clocks on 10 March 2024, so local 1 April is one hour short of a
		// whole number of days after local 1 January 1970; _ztkal must round that back up.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		main m = launch();
		for (int cal = 0; cal < m2._namecal.length; cal++) {
			// Set directly, without the choice screen; the next show redraws with it.
			m2._ncal = (byte) cal;
			show(1, 12, 2023);
			assertMonthShown(YearMonth.of(2023, 12));
			click(m._b1[3]);
			assertMonthShown(YearMonth.of(2024, 1));
			show(1, 3, 2024);
			click(m._b1[3]);
			assertMonthShown(YearMonth.of(2024, 4));
		}
	}

	@Test
	public void eachWorkingShiftIsTakenByOneTeamEachDay() throws Exception {
		main m = launch();
		show(1, 1, 2025);
		click(m._b2[0]);
		follow();
		allbr a = allbr.mostCurrent;
		for (int cal = 0; cal < m2._namecal.length; cal++) {
			m2._ncal = (byte) cal;
			// Each calendar moves on one more year: January 2026, then 2027, then 2028.
			click(a._b1[2]);
			int teams = cal < 2 ? 5 : 4;
			assertEquals(teams == 5, a._l2[0][4].getObject().getVisibility() == View.VISIBLE);
			for (int d = 0; d < 31; d++) {
				java.util.Set<String> shifts = new java.util.HashSet<>();
				int working = 0;
				for (int team = 0; team < teams; team++) {
					String mark = text(a._l2[d][team]);
					if (!mark.equals("В")) {
						working++;
						shifts.add(mark);
					}
				}
				// No two working teams may share a mark. Calendar 1 works three shifts a day (У,
				// Д, Н) and the others two. Example for calendar 0 at cycle place p: the teams sit
				// at p, p+8, p+6, p+4 and p+2 mod 10, so exactly one falls in Д's places 0–1 and
				// one in Н's places 2–3.
				assertEquals(working, shifts.size());
				assertEquals(cal == 1 ? 3 : 2, working);
			}
		}
	}

	@Test
	public void navigationStopsAtJanuary1970() {
		main m = launch();
		// January 1970 is the earliest month. A year back from June 1970, or a month or a year
		// back from January 1970, leaves the view where it was.
		show(1, 6, 1970);
		click(m._b1[1]);
		assertMonthShown(YearMonth.of(1970, 6));
		show(1, 1, 1970);
		click(m._b1[0]);
		click(m._b1[1]);
		assertMonthShown(YearMonth.of(1970, 1));
		click(m._b1[3]);
		assertMonthShown(YearMonth.of(1970, 2));
	}
}
