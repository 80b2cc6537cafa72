/*
 * Starts the Skewer activity under Robolectric and reads the banner controller it publishes
 * through static fields, giving the start and shownBanner helpers that BuBuBannerControllerTest
 * also uses. shownBanner is the common check: it scans the controller's root layout and ties the
 * single visible child to the network that kindOfBanner names. fromNativeGame lets a test call the
 * static JNI entry points and then drain the main looper, so the work they post to the UI thread
 * has run before the asserts. The tests cover a Korean start with three networks, an English start
 * with AdMob alone, and stopping and restarting from the native side.
 */
package com.ixtevia.BuBuCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevia.BuBuCompany.BuBuBannerController.KindOfShowingBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts Skewer as Android does and checks the banner it keeps on screen. Start with
 * -Dtest=SkewerTest#startInKorean to launch the game.
 */
@RunWith(RobolectricTestRunner.class)
public class SkewerTest {
	static BuBuBannerController start() {
		// setup() drives the activity through create, start and resume.
		Skewer skewer = Robolectric.buildActivity(Skewer.class).setup().get();
		// The static Skewer.skewer must be this fresh instance, so the static bannerController
		// returned belongs to it and not to an earlier test.
		assertSame(skewer, Skewer.skewer);
		assertEquals("BuBuCompany", skewer.getString(R.string.app_name));
		return Skewer.bannerController;
	}

	/** The view that kindOfBanner names, after checking that it alone is visible and requested. */
	static View shownBanner(BuBuBannerController controller) {
		View shown = null;
		for(int i = 0; i < controller.rootLayout.getChildCount(); i++) {
			View child = controller.rootLayout.getChildAt(i);
			if(child.getVisibility() == View.VISIBLE) {
				// A second visible child fails here, so the check also proves that the other
				// banners are hidden.
				assertNull("a second banner is visible", shown);
				shown = child;
			}
		}
		switch(controller.kindOfBanner) {
		case KindOfShowingBanner_Admob:
			// The AdMob stub has no paused flag, so a loaded request is the sign that AdMob was
			// asked for an ad.
			assertNotNull(controller.admob.getLastRequest());
			assertSame(controller.admob, shown);
			break;
		case KindOfShowingBanner_Adam:
			assertTrue(!controller.adam.isPaused());
			assertSame(controller.adam, shown);
			break;
		case KindOfShowingBanner_Cauly:
			assertTrue(!controller.cauly.isPaused());
			assertSame(controller.cauly, shown);
			break;
		default:
			// KindOfShowingBanner_None, or any kind not listed, requires that no child is visible.
			assertNull(shown);
		}
		return shown;
	}

	/** Runs a JNI entry point as the native game does, then the UI work it posts. */
	private static void fromNativeGame(Runnable jniCall) throws InterruptedException {
		ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
		// The JNI call runs synchronously on the test thread.
		jniCall.run();
		long deadline = System.currentTimeMillis() + 5000;
		// Waits in 5 ms steps, for up to 5 seconds, until something is queued on the main looper,
		// which covers work posted from another thread. If the call posts nothing, the full five
		// seconds pass.
		while(mainLooper.isIdle() && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
		}
		// idle() runs the queued tasks on this thread, so the controller's state is settled before
		// the caller asserts.
		mainLooper.idle();
	}

	@Test
	@Config(qualifiers = "ko")
	public void startInKorean() {
		BuBuBannerController controller = start();

		ViewGroup content = Skewer.skewer.findViewById(android.R.id.content);
		// The root layout must sit directly in the activity's content view.
		assertSame(content, controller.rootLayout.getParent());
		assertEquals("YOUR_ADMOB_PUBLISHER_ID", controller.keyCodeAdmob);
		assertEquals("YOUR_ADAM_CLIENT_ID", controller.keyCodeOfAdam);
		assertEquals("YOUR_CAULY_APP_CODE", controller.keyCodeCauly);
		// There are three children here against one in the English test, where adam and cauly stay
		// null.
		assertEquals(3, controller.rootLayout.getChildCount());
		assertNotNull(shownBanner(controller));
	}

	@Test
	@Config(qualifiers = "en")
	public void startInOtherLocaleShowsAdmobAlone() {
		BuBuBannerController controller = start();

		assertNull(controller.adam);
		assertNull(controller.cauly);
		assertEquals(1, controller.rootLayout.getChildCount());
		assertEquals(KindOfShowingBanner.KindOfShowingBanner_Admob, controller.kindOfBanner);
		assertSame(controller.admob, shownBanner(controller));
	}

	@Test
	@Config(qualifiers = "ko")
	public void nativeGameStopsAndStartsBanner() throws InterruptedException {
		BuBuBannerController controller = start();

		fromNativeGame(Skewer::JniBannerStop);
		// Stopping from the native side must hide every banner and pause both Adam and Cauly.
		assertEquals(KindOfShowingBanner.KindOfShowingBanner_None, controller.kindOfBanner);
		assertNull(shownBanner(controller));
		assertTrue(controller.adam.isPaused());
		assertTrue(controller.cauly.isPaused());

		fromNativeGame(Skewer::JniBannerStart);
		View shown = shownBanner(controller);
		assertNotNull(shown);

		KindOfShowingBanner kind = controller.kindOfBanner;
		// A second start while a banner is up must keep the same network and the same view rather
		// than switch.
		fromNativeGame(Skewer::JniBannerStart);
		assertEquals(kind, controller.kindOfBanner);
		assertSame(shown, shownBanner(controller));
	}
}
