/*
 * Runs the app once under Robolectric on a 411×891 dp xxhdpi screen and waits for main's delayed
 * create. It then draws the window into target/main.png and prints the title, Label1's text and
 * the file's path.
 */
package RSC.Vahta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does, under Robolectric: not a test, run alone (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the launch intent, so the app's entry screen is not named
		// here.
		Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// main waits for its first layout, then raises activity_create and activity_resume
		while (main.mostCurrent == null || main.mostCurrent._activity == null)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		// Runs whatever the create and resume posted before the window is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The window's size in pixels, at xxhdpi's 3 pixels per dp.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working folder, and FileOutputStream throws if target does
		// not exist.
		File file = new File("target/main.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Label1: " + main.mostCurrent._label1.getText());
		System.out.println("Picture: " + file.getAbsolutePath());
	}
}
