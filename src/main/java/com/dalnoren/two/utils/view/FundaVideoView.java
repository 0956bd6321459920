/*
 * Video view that reports start, pause and playback end to one optional PlayBackListener. Start
 * and pause notify right after the platform call, while completion is reported only once
 * setPlayBackListener has registered this view as the player's completion listener.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FundaVideoView extends VideoView implements MediaPlayer.OnCompletionListener {

	private PlayBackListener playBackListener;

	public FundaVideoView(Context context) {
		super(context);
	}

	public FundaVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundaVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if(playBackListener != null) {
			playBackListener.onComplete();
		}
	}

	@Override
	public void start() {
		super.start();
		if(playBackListener != null) {
			playBackListener.onStart();
		}
	}

	public void pause() {
		super.pause();
		if(playBackListener != null) {
			playBackListener.onPause();
		}
	}

	public void setPlayBackListener(PlayBackListener playBackListener) {
		this.playBackListener = playBackListener;
		// Replaces any completion listener set earlier, and stays registered even when the new
		// listener is null.
		setOnCompletionListener(this);
	}

	public interface PlayBackListener {
			void onComplete();
			void onPause();
			void onStart();
	}
}
