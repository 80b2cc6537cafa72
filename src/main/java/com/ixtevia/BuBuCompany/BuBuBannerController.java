/*
 * Runs one bottom-aligned banner at a time from up to three ad networks: AdMob, Adam and Cauly.
 * The banners sit in a transparent full-screen RelativeLayout over the Cocos2d-x activity. The
 * constructor builds every view hidden, and startBanner picks a network at random. Each network's
 * failure handler then passes control to another network through the changeTo methods.
 * kindOfBanner records the live network and gates every success and failure callback.
 * failCountOfContinue is one counter shared by all networks, reset on every switch or successful
 * load.
 */
package com.ixtevia.BuBuCompany;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.fsn.cauly.Logger;
import com.fsn.cauly.Logger.LogLevel;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;
import java.util.Random;
import java.util.TimerTask;

import net.daum.adam.publisher.impl.AdError;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Acts as the listener for the AdMob and Cauly views, while Adam reports through the anonymous
 * listeners set in createAdam.
 */
public class BuBuBannerController implements AdListener, CaulyAdViewListener {
	AdView admob;
	net.daum.adam.publisher.AdView adam;
	CaulyAdView cauly;
	
	/**
	 * Consecutive failures allowed before switching away; at 1 the first failure switches at once,
	 * because the count goes from 0 to 1 and 1 >= 1.
	 */
	final private int FAILCOUNT_ADMOB = 1;
	final private int FAILCOUNT_CAULY = 1;
	final private int FAILCOUNT_ADAM = 1;
	
	Cocos2dxActivity mainContext;
	
	enum KindOfShowingBanner {		
		KindOfShowingBanner_None,
		KindOfShowingBanner_Admob,
		KindOfShowingBanner_Adam,
		KindOfShowingBanner_Cauly
	}
	
	/**
	 * The network currently shown; None lets startBanner choose one, and any other value makes
	 * startBanner do nothing.
	 */
	KindOfShowingBanner kindOfBanner;
	
	RelativeLayout rootLayout;
	int refreshTimeAdam;
	int refreshTimeCauly;
	
	String keyCodeOfAdam;
	String keyCodeCauly;
	String keyCodeAdmob;
	
	boolean isKorean;	
	
	/**
	 * Consecutive failures of whichever network is live; all three share it, so every switch must
	 * reset it.
	 */
	int failCountOfContinue;
	
	/**
	 * Each flag is set from whether its key is non-null, then Adam and Cauly are forced false
	 * outside a Korean locale, leaving AdMob as the only choice there.
	 */
	boolean isAvailableAdam;
	boolean isAvailableCauly;
	boolean isAvailableAdmob;
		
	public BuBuBannerController() {
		admob = null;
		adam = null;
		cauly = null;
	}
	
	BuBuBannerController(Cocos2dxActivity context, String admobKey, String adamKey, String caulyKey, int adamRefreshTime, int caulyRefreshTime) {
		admob = null;
		adam = null;
		cauly = null;
		
		mainContext = context;
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_None;
		refreshTimeAdam = adamRefreshTime;
		refreshTimeCauly = caulyRefreshTime;
		keyCodeOfAdam = adamKey;
		keyCodeCauly = caulyKey;
		keyCodeAdmob = admobKey;
		failCountOfContinue = 0;
		
		// Only the language code is compared, so a "ko" locale from any country counts as Korean.
		Locale locale = mainContext.getResources().getConfiguration().locale;
		if(locale.getLanguage().equals("ko")) {
			isKorean = true;
		}
		else {
			isKorean = false;
		}
		
		isAvailableAdam = false;
		isAvailableCauly = false;
		isAvailableAdmob = false;
		
		if(keyCodeOfAdam != null) {
			isAvailableAdam = true;
		}
		
		if(keyCodeCauly != null) {
			isAvailableCauly = true;
		}
		
		if(keyCodeAdmob != null) {
			isAvailableAdmob = true;
		}
		
		// Every banner view is a child of this layout, which fills the screen but stays
		// transparent so the game shows through.
		rootLayout = new RelativeLayout(mainContext);
		
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);		
		mainContext.addContentView(rootLayout, params);
		
		// Korean networks (Adam, Cauly) are only used for Korean locales
		if(isKorean) {
			// Adam and Cauly views are created only here, so outside Korean locales adam and cauly
			// stay null, which is why the show and hide methods null-check them.
			this.createAdam();
			this.createCauly();			
			this.createAdmob();
		}
		else {
			this.createAdmob();
			isAvailableAdam = false;
			isAvailableCauly = false;
		}
	}

	class TestScheduler extends TimerTask {
		public void run() {
		}
	}

	/**
	 * Hides all views and pauses Adam and Cauly, then resets kindOfBanner to None so startBanner
	 * can pick again.
	 */
	public void stopBanner() {
		hideAdam();
		hideCauly();
		hideAdmob();
		
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_None;
	}
	
	public void startBanner() {
		// Does nothing while a banner is live, so repeated calls do not reshuffle networks.
		if(kindOfBanner == KindOfShowingBanner.KindOfShowingBanner_None) {
			Random random = new Random();			
		    // 0 prefers Adam, then Cauly, then AdMob; 1 prefers AdMob, then Adam, then Cauly; 2
		    // prefers Cauly. Outside Korea only isAvailableAdmob can be true, so every value ends
		    // in showAndRequestAdmob.
		    int number = random.nextInt(3);
		    
		    if(number == 0) {
		    	if(isAvailableAdam) {
		    		showAndRequestAdam();
		    	}
		    	else if(isAvailableCauly) {
		    		showAndRequestCauly();
		    	}
		    	else if(isAvailableAdmob){
		    		showAndRequestAdmob();
		    	}
		    }
		    else if(number == 1) {
		    	if(isAvailableAdmob) {
		    		showAndRequestAdmob();
		    	}
		    	else if(isAvailableAdam) {
		    		showAndRequestAdam();
		    	}
		    	else if(isAvailableCauly) {
		    		showAndRequestCauly();
		    	}		    	
		    }
		    else {
		    	if(isAvailableCauly) {
		    		showAndRequestCauly();
			    }
		    	else {
			    	// When both are available, AdMob is shown first and then Adam, whose show step
			    	// hides AdMob, so Adam ends as the live network.
			    	if(isAvailableAdmob) {		    		
			    		showAndRequestAdmob();
			    	}	    	
			    	if(isAvailableAdam) {
			    		showAndRequestAdam();
			    	}
		    	}
		    }
		}
	}
	
	public void changeToAdam() {
		// The reset gives the new network a clean count; stopBanner then sets kindOfBanner to None
		// before showAndRequestAdam sets it to Adam.
		failCountOfContinue = 0;
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Adam;
		stopBanner();
		showAndRequestAdam();
	}
	
	public void changeToCauly() {
		failCountOfContinue = 0;
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Cauly;
		stopBanner();
		showAndRequestCauly();
	}

	void changeToAdmob() {
		failCountOfContinue = 0;
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Admob;
		stopBanner();
		showAndRequestAdmob();
	}

	
	//AdMob
	private void createAdmob() {
		// Created in every locale as a standard banner bound to keyCodeAdmob, and kept invisible
		// until chosen.
		admob = new AdView(mainContext, AdSize.BANNER, keyCodeAdmob);
		admob.setAdListener(this);
		RelativeLayout.LayoutParams paramsForAdmob = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsForAdmob.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(admob, paramsForAdmob);		
		admob.setVisibility(View.INVISIBLE);
	}
	
	private void showAndRequestAdmob() {
		admob.setVisibility(View.VISIBLE);
		
		AdRequest adRequest = new AdRequest();		
		// Each call sends a fresh request; hiding AdMob only changes visibility, unlike Adam and
		// Cauly, which are also paused.
		admob.loadAd(adRequest);
		
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Admob;
		
		// Hides the other networks so one banner stays visible; the null checks cover locales
		// where they were never created.
		if(cauly != null) hideCauly();
		if(adam != null) hideAdam();
	}
	
	private void hideAdmob() {
		if(admob != null) admob.setVisibility(View.INVISIBLE);
	}
	
	private void failAdmob() {		
		// Failures reported while another network is live are ignored, so a late callback from a
		// hidden view cannot trigger a switch.
		if(kindOfBanner == KindOfShowingBanner.KindOfShowingBanner_Admob) {
			failCountOfContinue++;
			
			if(failCountOfContinue >= FAILCOUNT_ADMOB) {
				// After AdMob, the fallback is Adam, then Cauly; with neither available, the count
				// keeps rising and AdMob stays.
				if(isAvailableAdam) {
					changeToAdam();
				}
				else if(isAvailableCauly) {
					changeToCauly();
				}
			}		
		}		
	}	
	
	private void successAdmob() {
		failCountOfContinue = 0;
	}
	
	@Override
	public void onReceiveAd(Ad ad) {
		// Resets the counter only when AdMob is the live network.
		if(kindOfBanner == KindOfShowingBanner.KindOfShowingBanner_Admob) {
			successAdmob();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
		failAdmob();
	}

	@Override
	public void onPresentScreen(Ad ad) {}
	
	@Override
	public void onDismissScreen(Ad ad) {}

	@Override
	public void onLeaveApplication(Ad ad) {}
	
	
	// Adam
	private void createAdam() {
		adam = new net.daum.adam.publisher.AdView(mainContext);
		adam.setClientId(keyCodeOfAdam);
		adam.setRequestInterval(refreshTimeAdam);
		adam.setAnimationType(net.daum.adam.publisher.AdView.AnimationType.NONE);
		
		RelativeLayout.LayoutParams paramsForAdam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsForAdam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(adam, paramsForAdam);
		
		adam.setVisibility(View.INVISIBLE);
		
		// Paused right after creation, so Adam requests nothing until showAndRequestAdam resumes
		// it.
		adam.pause();
		
		// Only load failure and load success are wired to the controller, through failAdam and
		// successAdam; the other listeners do nothing.
		adam.setOnAdFailedListener(new net.daum.adam.publisher.AdView.OnAdFailedListener() {
			public void OnAdFailed(AdError adError, String message) {
				failAdam();
			}
		});
		
		adam.setOnAdClickedListener(new net.daum.adam.publisher.AdView.OnAdClickedListener() {
			public void OnAdClicked() {}
		});
		
		adam.setOnAdLoadedListener(new net.daum.adam.publisher.AdView.OnAdLoadedListener() {
			public void OnAdLoaded() {
				successAdam();
			}
		});
		
		adam.setOnAdWillLoadListener(new net.daum.adam.publisher.AdView.OnAdWillLoadListener() {
			public void OnAdWillLoad(String url) {}			
		});
		
		adam.setOnAdClosedListener(new net.daum.adam.publisher.AdView.OnAdClosedListener() {			
			public void OnAdClosed() {}			
		});
	}
	
	private void showAndRequestAdam() {
		adam.setVisibility(View.VISIBLE);
		// Resuming is what restarts Adam's requests; there is no separate load call.
		adam.resume();
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Adam;
		
		if(cauly != null) {
			hideCauly();
		}
		if(admob != null) {
			hideAdmob();
		}
	}
	
	private void hideAdam() {
		if(adam != null) {
			adam.setVisibility(View.INVISIBLE);
			adam.pause();
		}
	}
	
	private void failAdam() {
		if(kindOfBanner == KindOfShowingBanner.KindOfShowingBanner_Adam) {
			failCountOfContinue++;
			
			if(failCountOfContinue >= FAILCOUNT_ADAM) {
				// After Adam, the fallback is Cauly, then AdMob; with all three available, single
				// failures cycle AdMob, Adam, Cauly, AdMob.
				if(isAvailableCauly) {
					changeToCauly();
				}
				else if(isAvailableAdmob) {
					changeToAdmob();
				}
			}
		}
	}
	
	private void successAdam() {
		failCountOfContinue = 0;
	}
	
	
	//Cauly
	private void createCauly() {
		Logger.setLogLevel(LogLevel.Debug);
		// Configures Cauly with no transition effect, proportional banner height and a reload
		// every refreshTimeCauly.
		CaulyAdInfo adInfo = new CaulyAdInfoBuilder(keyCodeCauly).effect("None").bannerHeight("Proportional").reloadInterval(refreshTimeCauly).build();
		cauly = new CaulyAdView(mainContext);
		cauly.setAdInfo(adInfo);
		cauly.setAdViewListener(this);
		
		RelativeLayout.LayoutParams paramsForCauly = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsForCauly.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(cauly, paramsForCauly);
		
		cauly.setVisibility(View.INVISIBLE);		
		
		// Kept paused until showAndRequestCauly resumes it.
		cauly.pause();
	}
	
	private void showAndRequestCauly() {
		cauly.setVisibility(View.VISIBLE);		
		cauly.resume();
		kindOfBanner = KindOfShowingBanner.KindOfShowingBanner_Cauly;
		
		if(adam != null) {
			hideAdam();
		}
		
		if(admob != null) {
			hideAdmob();
		}
	}
	
	private void hideCauly() {
		if(cauly != null) {
			cauly.setVisibility(View.INVISIBLE);
			cauly.pause();
		}
	}
	
	private void failCauly() {
		if(kindOfBanner == KindOfShowingBanner.KindOfShowingBanner_Cauly) {
			failCountOfContinue++;
			
			if(failCountOfContinue >= FAILCOUNT_CAULY) {
				// After Cauly, the fallback is AdMob, then Adam.
				if(isAvailableAdmob) {
					changeToAdmob();
				}
				else if(isAvailableAdam) {
					changeToAdam();
				}
			}
		}					
	}
	
	private void successCauly() {
		failCountOfContinue = 0;
	}	
	
	@Override
	public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
		// A received ad that is not chargeable counts as a failure, so it can switch networks just
		// like a load error.
		if(!isChargeableAd) {
			failCauly();
		}
		else {
			successCauly();
		}
	}

	@Override
	public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
		failCauly();
	}	
	
	@Override
	public void onShowLandingScreen(CaulyAdView adView) {}
	
	@Override
	public void onCloseLandingScreen(CaulyAdView adView) {}
}
