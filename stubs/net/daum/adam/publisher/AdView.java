// Stand-in for Daum Adam's SDK: a plain view that keeps what the app hands it (its listeners,
// whether it is paused). It has no network and shows no ad; a test playing Adam answers through
// the listeners.
package net.daum.adam.publisher;

import android.content.Context;
import android.widget.FrameLayout;

import net.daum.adam.publisher.impl.AdError;

/**
 * Keeps every setting and listener in a field and acts on none of them: no request is made, no
 * listener is called, and only the failure listener can be read back.
 */
public class AdView extends FrameLayout {
	public enum AnimationType {
		NONE
	}

	public interface OnAdFailedListener {
		void OnAdFailed(AdError adError, String message);
	}

	public interface OnAdClickedListener {
		void OnAdClicked();
	}

	public interface OnAdLoadedListener {
		void OnAdLoaded();
	}

	public interface OnAdWillLoadListener {
		void OnAdWillLoad(String url);
	}

	public interface OnAdClosedListener {
		void OnAdClosed();
	}

	String clientId;
	int requestInterval;
	AnimationType animationType;
	boolean paused;
	OnAdFailedListener onAdFailedListener;
	OnAdClickedListener onAdClickedListener;
	OnAdLoadedListener onAdLoadedListener;
	OnAdWillLoadListener onAdWillLoadListener;
	OnAdClosedListener onAdClosedListener;

	public AdView(Context context) {
		super(context);
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setRequestInterval(int seconds) {
		requestInterval = seconds;
	}

	public void setAnimationType(AnimationType type) {
		animationType = type;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		onAdFailedListener = listener;
	}

	public OnAdFailedListener getOnAdFailedListener() {
		return onAdFailedListener;
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
		onAdClickedListener = listener;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		onAdLoadedListener = listener;
	}

	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {
		onAdWillLoadListener = listener;
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
		onAdClosedListener = listener;
	}
}
