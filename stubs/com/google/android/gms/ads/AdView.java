// Stand-in for the ad service's view, which is not rebuilt here: no ad server exists, so every
// request tells the listener that no ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// 3: no ad to fill the request.
		if (listener != null) listener.onAdFailedToLoad(3);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
