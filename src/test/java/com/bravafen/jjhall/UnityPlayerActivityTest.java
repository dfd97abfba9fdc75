/*
 * Robolectric tests that start the launcher activity and check which player calls happened, and in
 * what order, from the lines logged under the tag "Unity". Each test builds a fresh activity
 * through launch(), drives it through its controller, and then reads the log in order through
 * engineCalls().
 */
package com.bravafen.jjhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/** Starts the activity that the package's launcher intent names, as a launcher does. */
	private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class to build comes from the launcher intent's component, so the tests follow the
		// manifest rather than a fixed class; if the package has no launcher intent, intent is
		// null and this line throws.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent);
	}

	private static List<String> engineCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void launchShowsFocusedPlayer() throws Exception {
		Activity activity = launch().create().get();
		assertTrue(activity instanceof UnityPlayerActivity);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(content.getChildAt(0).hasFocus());
	}

	@Test
	public void lifecycleReachesPlayerInOrder() throws Exception {
		// setup() runs create, start and resume, which log creation and then resume; the explicit
		// pause, resume and pause add three lines; stop adds none; destroy adds quit. That gives
		// the six-entry list below.
		launch().setup().pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("created for " + UnityPlayerActivity.class.getName(),
				"resume", "pause", "resume", "pause", "quit"), engineCalls());
	}

	@Test
	public void windowFocusAndRotationReachPlayerWithoutRestart() throws Exception {
		ActivityController<? extends Activity> controller = launch().setup();
		Activity activity = controller.get();
		controller.windowFocusChanged(true);
		// Switching the qualifiers to landscape before configurationChange makes the delivered
		// Configuration report ORIENTATION_LANDSCAPE.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// The same instance shows that the controller passed the change to onConfigurationChanged
		// instead of recreating the activity. Robolectric does that only when the manifest
		// declares that the activity handles the change.
		assertSame(activity, controller.get());
		List<String> calls = engineCalls();
		// Only the last two entries are checked, because setup already logged creation and resume
		// ahead of them.
		assertEquals("windowFocusChanged true", calls.get(calls.size() - 2));
		assertEquals("configurationChanged orientation " + Configuration.ORIENTATION_LANDSCAPE, calls.get(calls.size() - 1));
	}
}
