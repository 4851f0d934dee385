/*
 * Opens the user centre once, clicks the guide entry on the settings screen, expects
 * LoadingActivity to be started, and then checks that a newly built centre shows its first-guide
 * view.
 */
package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: replaying the guide restarts the app and shows the guides again, the user centre's among them. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

	@Test
	public void replayingTheGuideShowsTheCentresGuideAgain() {
		// Built and dropped only so that the centre has been shown once before the settings click.
		Robolectric.buildActivity(UserCenterPullDemo.class).setup();
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		settings.findViewById(R.id.sliding_setting_guide).performClick();
		// Only the class of the started intent is checked, and LoadingActivity never runs, so the
		// guide must already be reset once the click handler has returned.
		assertEquals(LoadingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		UserCenterPullDemo centre = Robolectric.buildActivity(UserCenterPullDemo.class).setup().get();
		assertEquals(View.VISIBLE, centre.findViewById(R.id.usercenter_firstguide).getVisibility());
	}
}
