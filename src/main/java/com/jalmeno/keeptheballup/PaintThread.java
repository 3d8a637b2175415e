package com.jalmeno.keeptheballup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

public class PaintThread extends Thread {
	public static final int RUNNING=1;
	public static final int PAUSED=2;
	private static final int MAX_FPS = 60;
	/**
	 * Integer division gives 16 ms per frame, about 62 frames per second.
	 */
	private static final int FRAME_PERIOD = 1000/MAX_FPS;
	private static final int MAX_FRAME_SKIPS = 15;
	private long delay = FRAME_PERIOD;
	private long sleepTime;
	private long totalFramesSkipped = 0;
	private long framesSkippedPerStatCycle = 0;
	int state=RUNNING;
	
	private Paint blackPaint;
	private Handler mHandler;
	private SurfaceHolder mSurfaceHolder;
	private Paint mLinePaint;
	private Context mContext;
	GameEngine gEngine;

	public PaintThread(SurfaceHolder surfaceHolder, Context context,Handler handler,GameEngine gEngineS) {
		// get handles to some important objects
		mSurfaceHolder = surfaceHolder;
	
		mHandler = handler;
		mContext = context;


		mLinePaint = new Paint();
		mLinePaint.setARGB(255, 0, 255, 0);

		blackPaint = new Paint();
	    blackPaint.setARGB(255, 0, 0, 0);
	    
	    gEngine=gEngineS;
	}

	public void run() {

		// Loops until another thread changes state. A finished thread is not restarted.
		while (state==RUNNING) {
			Canvas c = null;
			try {
				// lockCanvas returns null while no surface is available. That pass then draws
				// nothing and the loop tries again.
				c = mSurfaceHolder.lockCanvas(null);
				if (c != null) {
					synchronized (mSurfaceHolder) {
						//informações para controle de fps
						long beginTime = System.currentTimeMillis();
						int framesSkipped = 0;
						//--------------------------------
						
						gEngine.Update();
						gEngine.Draw(c);
						
						//calcula quanto tempo demora! (sleep)
					    
					    this.sleepTime = FRAME_PERIOD - (System.currentTimeMillis() - beginTime);
					    
					    try {
					        // Just to be on the safe side we'll check for a minimum sleep time
					        if(this.sleepTime > 0) {
					          Thread.sleep(sleepTime); // If the game is running faster than our desired FPS we'll compute the sleep time and just sleep
					        }
					    } catch(InterruptedException e) {}

					    // Catches up after a slow frame with extra updates and no drawing, at most
					    // MAX_FRAME_SKIPS of them. For example, a 50 ms frame gives sleepTime -34,
					    // which then goes to -18, -2 and 14: three extra updates.
					    while(this.sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
					    	gEngine.Update();
					          
					    	this.sleepTime += FRAME_PERIOD;

					    	framesSkipped++;
					    }
					}
				}
			} finally {
				// In finally so the canvas is posted even if Update or Draw throws. It is posted
				// only after the sleep.
				if (c != null) {
					mSurfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}

}
