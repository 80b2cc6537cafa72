/*
 * Plays each ad network's answers into a BuBuBannerController built by SkewerTest.start, then
 * checks with SkewerTest.shownBanner which banner stays visible. The fail helpers call the
 * listener the controller set on each view, so the controller's own callbacks run as they would on
 * a network reply. Under the Korean locale the tests walk the chain Adam to Cauly to AdMob and
 * back to Adam, and show that a failure from a hidden or stopped network is ignored. Under English
 * only AdMob exists, so its failure has no fallback.
 */
package com.ixtevia.BuBuCompany;

import static com.ixtevia.BuBuCompany.SkewerTest.shownBanner;
import static com.ixtevia.BuBuCompany.SkewerTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdRequest.ErrorCode;
import com.ixtevia.BuBuCompany.BuBuBannerController.KindOfShowingBanner;

import net.daum.adam.publisher.impl.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each failure is given through the listener that the app handed to the view, as the network
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public class BuBuBannerControllerTest {
	private static void failAdmob(BuBuBannerController controller) {
		// The admob view itself is passed as the Ad that failed, with NO_FILL, the only error code
		// the AdMob stub defines.
		controller.admob.getAdListener().onFailedToReceiveAd(controller.admob, ErrorCode.NO_FILL);
	}

	private static void failAdam(BuBuBannerController controller) {
		controller.adam.getOnAdFailedListener().OnAdFailed(AdError.AD_DOWNLOAD_ERROR_NOAD, "no ad");
	}

	private static void failCauly(BuBuBannerController controller) {
		controller.cauly.getAdViewListener().onFailedToReceiveAd(controller.cauly, -100, "no ad");
	}

	@Test
	@Config(qualifiers = "ko")
	public void failureOfCurrentNetworkShowsItsFallback() {
		BuBuBannerController controller = start();

		controller.changeToAdam();
		assertSame(controller.adam, shownBanner(controller));

		failAdam(controller);
		// Adam's failure hands the banner to Cauly and must leave Adam paused.
		assertSame(controller.cauly, shownBanner(controller));
		assertTrue(controller.adam.isPaused());

		failCauly(controller);
		// Cauly's failure hands it to AdMob and leaves Cauly paused.
		assertSame(controller.admob, shownBanner(controller));
		assertTrue(controller.cauly.isPaused());

		failAdmob(controller);
		// AdMob's failure wraps the chain back round to Adam.
		assertSame(controller.adam, shownBanner(controller));

		controller.changeToCauly();
		// A chargeable Cauly ad keeps Cauly showing, while the non-chargeable one on the next call
		// is handled like a failure and hands over to AdMob.
		controller.cauly.getAdViewListener().onReceiveAd(controller.cauly, true);
		assertSame(controller.cauly, shownBanner(controller));
		controller.cauly.getAdViewListener().onReceiveAd(controller.cauly, false);
		assertSame(controller.admob, shownBanner(controller));
	}

	@Test
	@Config(qualifiers = "ko")
	public void failureOfHiddenNetworkChangesNothing() {
		BuBuBannerController controller = start();

		controller.changeToCauly();
		// Cauly is showing, so failures from the two hidden networks must leave it visible.
		failAdmob(controller);
		failAdam(controller);
		assertSame(controller.cauly, shownBanner(controller));

		// After stopBanner nothing is shown, and even Cauly's failure must not bring a fallback
		// up.
		controller.stopBanner();
		failCauly(controller);
		assertEquals(KindOfShowingBanner.KindOfShowingBanner_None, controller.kindOfBanner);
		assertNull(shownBanner(controller));
	}

	@Test
	@Config(qualifiers = "en")
	public void withoutFallbackAdmobStays() {
		BuBuBannerController controller = start();

		// An English start makes no Adam or Cauly view, so AdMob's failure keeps AdMob selected
		// and visible.
		failAdmob(controller);
		assertEquals(KindOfShowingBanner.KindOfShowingBanner_Admob, controller.kindOfBanner);
		assertSame(controller.admob, shownBanner(controller));
	}
}
