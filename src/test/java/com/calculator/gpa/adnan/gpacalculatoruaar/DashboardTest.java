/*
 * Checks the start screen on Robolectric: its full-screen layout and banners, that both grading
 * buttons launch the calculator with their type and the university name, and what the share and
 * rate-us buttons start. Started activities are read back from the shadow activity's queue rather
 * than run.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * Expected both inside the shared text and as the data of the rate dialog's view intent.
	 */
	private static final String STORE_LINK = "http://play.google.com/store/apps/details?id=com.calculator.gpa.adnan.gpacalculatoruaar";
	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly created, started and
	 * resumed dashboard.
	 */
	private final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

	@Test
	public void opensFullScreenWithoutTitleBannersAndButtons() {
		assertNull(dashboard.getSupportActionBar());
		assertNotEquals(0, dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A background shows that loadAd was called, since the AdView in stubs only sets a colour
		// in loadAd.
		assertNotNull(dashboard.findViewById(R.id.adViewTop).getBackground());
		assertNotNull(dashboard.findViewById(R.id.adViewBottom).getBackground());
		for (int button : new int[] {R.id.btnUaar, R.id.btnGeneral, R.id.btnShare, R.id.btnRateUs})
			assertTrue(dashboard.findViewById(button).isShown());
	}

	@Test
	public void uaarStartsTheCalculatorAfterTheInterstitialAndWithoutIt() {
		assertStartsCalculator(R.id.btnUaar, "uaar");
	}

	@Test
	public void generalStartsTheCalculatorAfterTheInterstitialAndWithoutIt() {
		assertStartsCalculator(R.id.btnGeneral, "general");
	}

	// The first click shows the loaded interstitial; after it, none is loaded.
	private void assertStartsCalculator(int button, String type) {
		for (int click = 0; click < 2; click++) {
			// Cleared before each click so that the last assert proves this click set it.
			Dashboard.universityName = "";
			dashboard.findViewById(button).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked on
			// its own.
			Intent intent = shadowOf(dashboard).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(type, intent.getStringExtra("type"));
			assertEquals(dashboard.getString(R.string.pmasuaar), Dashboard.universityName);
		}
	}

	@Test
	public void shareOffersTheAppNameLinkAndBlurbThroughAChooser() {
		dashboard.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(dashboard).getNextStartedActivity();
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the actual send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith(dashboard.getString(R.string.app_name) + "\n"));
		assertTrue(text.contains(STORE_LINK + "\nWant to calculate your course grades?"));
	}

	@Test
	public void rateUsCancelOnlyClosesAndRateItOpensTheStore() {
		AlertDialog dialog = clickInRateDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// null means the cancel button started nothing.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
		clickInRateDialog(AlertDialog.BUTTON_POSITIVE);
		Intent view = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(STORE_LINK, view.getDataString());
	}

	private AlertDialog clickInRateDialog(int button) {
		dashboard.findViewById(R.id.btnRateUs).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title check makes sure the latest dialog is the rate dialog and not an older one.
		assertEquals(dashboard.getString(R.string.ratethisapp_title), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
		dialog.getButton(button).performClick();
		// Runs the messages the button click posted, such as the dialog's dismissal, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
}
