// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): this app shows no message box,
// so there is never one to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotDismissing) {
	}
}
