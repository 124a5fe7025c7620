// Stand-in for the BASIC-for-Android runtime (anywheresoftware.b4a): an activity that holds menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
