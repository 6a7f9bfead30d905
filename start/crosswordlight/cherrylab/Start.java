/*
 * main passes the taps on as a system property, prints any failures and exits with 0 on success
 * and 1 otherwise. start asks the package manager for the launcher intent, alternates tap and
 * settle over the tap list, and lets show report the end state. screens is a stack of activity
 * controllers with the visible one on top. open stops the current top before pushing; settle pops
 * finished screens and brings back the one below; tap and show read only the head.
 */
package crosswordlight.cherrylab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, which stands for the phone. It is no test and asserts nothing.
 * It starts the manifest's launcher activity with its Application, then taps the views named on the
 * command line, in order, by id name: in the dialog on top if one shows, else in the top screen.
 * The main looper runs a few seconds after each step. The app's own activities that a screen starts
 * are started with their intents, and finished ones are dropped. Each intent that leaves the app
 * and each toast is printed; at the end the visible texts of the top screen are printed and its
 * picture is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	private Application app;
	private int toastsSeen;

	public static void main(String[] args) {
		// Robolectric loads this class again in its sandbox, so the taps go there as a property.
		System.setProperty("start.taps", String.join(" ", args));
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// The phone's decoder knows every sound of the app.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("start: " + launch.getComponent().getClassName());
		open(launch);
		settle();
		// Taps split on spaces or commas, so "play, iv_close" gives play and then iv_close; an
		// empty property splits into one empty string, which the check below skips.
		for (String tap : System.getProperty("start.taps", "").trim().split("[\\s,]+")) {
			if (tap.isEmpty()) {
				continue;
			}
			tap(tap);
			settle();
		}
		show();
	}

	private void open(Intent intent) throws ClassNotFoundException {
		if (!screens.isEmpty()) {
			// The covered screen is paused and stopped before the new one is built, as Android
			// does when an activity is covered.
			screens.peek().pause().stop();
		}
		// The target class must be an Activity on this class path, or Class.forName throws and the
		// run fails.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(screen, intent).setup());
	}

	private void tap(String name) {
		View root = dialogOnTop() != null ? dialogOnTop().getWindow().getDecorView() : topWindow();
		// getIdentifier gives 0 for an unknown name, so a mistyped tap prints a message instead of
		// failing.
		int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
		View view = root == null || id == 0 ? null : root.findViewById(id);
		if (view == null) {
			System.out.println("tap " + name + ": no such view on the screen");
			return;
		}
		System.out.println("tap " + name);
		view.performClick();
	}

	/** Runs the main looper, starts what was started and drops what finished, until all is still. */
	private void settle() throws ClassNotFoundException {
		boolean changed = true;
		while (changed) {
			// Each pass moves the main looper's clock 3 seconds; passes repeat until one neither
			// starts nor finishes a screen, since a toast alone does not set changed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			changed = false;
			for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
				// Only intents with a component in the app's own package become screens; an
				// implicit intent, such as a share with only an action, is printed and left.
				if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
					System.out.println("screen: " + intent.getComponent().getClassName());
					open(intent);
				} else {
					System.out.println("leaves the app: " + intent.toUri(Intent.URI_INTENT_SCHEME));
				}
			}
			while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
				// The screen below is restarted and resumed, as when a user comes back to it.
				System.out.println("finished: " + screens.pop().pause().stop().destroy().get().getClass().getName());
				if (!screens.isEmpty()) {
					screens.peek().restart().resume();
				}
				changed = true;
			}
			// If several toasts appear in one pass, only the latest text is printed, though the
			// count takes in all of them.
			if (ShadowToast.shownToastCount() > toastsSeen) {
				toastsSeen = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	private Dialog dialogOnTop() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog can stay the latest one, so only a showing dialog counts.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View topWindow() {
		return screens.isEmpty() ? null : screens.peek().get().getWindow().getDecorView();
	}

	private void show() throws Exception {
		View screen = topWindow();
		if (screen == null) {
			System.out.println("no screen is open");
			return;
		}
		System.out.println("top screen: " + screens.peek().get().getClass().getName());
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		screen.draw(canvas);
		printTexts(screen);
		if (dialogOnTop() != null) {
			View dialog = dialogOnTop().getWindow().getDecorView();
			System.out.println("dialog on top:");
			printTexts(dialog);
			// Centres the dialog on the screen: a 900 by 600 dialog over a 1080 by 1920 screen is
			// drawn from (90, 660).
			canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
			dialog.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/start.png");
	}

	private void printTexts(View view) {
		// isShown is false when the view or any ancestor is hidden, so hidden subtrees print
		// nothing.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Views with an id print with its resource name, as in "tv_help: text".
			String name = view.getId() == View.NO_ID ? "" : app.getResources().getResourceEntryName(view.getId()) + ": ";
			System.out.println("  " + name + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
