/*
 * Process-wide shift data shared by the screens: month and weekday names, calendar names, each
 * calendar's cycle of marks and each team's offset, plus the chosen calendar, the chosen team and
 * the shown date. _ztkal turns the shown date _zdata into every team's place in its cycle and
 * keeps the result in _cmvah for the screens to read.
 */
package RSC.Vahta;

import anywheresoftware.b4a.BA;

public class m2 {
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _ss = null;
/**
 * Index into _namecal, _tabvih and _sdvig. fvb sets it and saves it under "Cal".
 */
public static byte _ncal = (byte) 0;
public static byte _nbr = (byte) 0;
public static byte _koldm = (byte) 0;
public static byte _pdn = (byte) 0;
public static long _zdata = 0L;
public static int[] _fd = null;
public static int[] _fontsiza = null;
public static String[] _mh = null;
public static String[] _dm = null;
public static String[] _namecal = null;
public static String[][] _tabvih = null;
public static int[][] _sdvig = null;
public static int[][] _cmvah = null;
public static String  _process_globals() throws Exception{
_ss = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_fd = new int[(int) (3)];
_fontsiza = new int[(int) (5)];
_mh = new String[]{"Январь","Февраль","Март","Апрель","Май","Июнь","Июль","Август","Сентябрь","Октябрь","Ноябрь","Декабрь"};
_dm = new String[]{"Пн","Вт","Ср","Чт","Пт","Сб","Вс"};
_namecal = new String[]{"5 бригад, смены по 12 ч","5 бригад, смены по 8 ч","4 бригады, смены по 12 ч"};
// Д day, Н night, У morning, В off. Calendars 0 and 1 run a 10-day cycle, the others 8 days.
_tabvih = new String[][]{{"Д","Д","Н","Н","В","В","В","В","В","В"},{"У","У","Д","Д","Н","Н","В","В","В","В"},{"Д","Д","Н","Н","В","В","В","В"}};
// Each team's place in the cycle on 1 January 1970. Teams two days apart take each working shift
// in turn, one team a shift. The fifth team of a four-team calendar is never shown.
_sdvig = new int[][]{{0,8,6,4,2},{0,8,6,4,2},{0,6,4,2,0}};
// Sized for three calendars of five teams. _ztkal writes one row per calendar name, so a new
// calendar needs a bigger array.
_cmvah = new int[(int) (3)][(int) (5)];
return "";
}
public static String  _ztkal(BA _ba) throws Exception{
long _days = 0L;
int _c = 0;
int _n = 0;
// whole days from 1 January 1970 to the 1st of the shown month; rounding drops a daylight-saving
// or time zone hour between the two local midnights; a calendar's cycle is as long as its marks
_days = Math.round((_zdata-anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/1970"))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
for (_c = 0; _c < _namecal.length; _c++) {
for (_n = 0; _n <= 4; _n++) {
// Example: calendar 0, team 1 (offset 8), on 1 July 2024 (day 19905) gives (8 + 19905) % 10 = 3,
// the mark Н.
_cmvah[_c][_n] = (int) ((_sdvig[_c][_n]+_days)%_tabvih[_c].length);
}
}
return "";
}
}
