/*
 * Builds the game's drawing surface: on construction it creates a GameEngine, picks a bitmap size
 * prefix from Principal.dmx, loads the matching drawables by name into the engine under group
 * keys, and prepares a PaintThread that updates and draws the engine on this surface. Touches go
 * straight to the engine. The surface callbacks drive the thread: surfaceCreated starts it, or
 * starts a fresh one if the old one was paused, and surfaceDestroyed pauses and joins it before
 * the engine's images are released and Sair is called. InitView runs inside each constructor, so
 * gEngine and thread exist before any callback can use them.
 */
package com.jalmeno.keeptheballup;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Both constructors store the context before InitView, which needs it to build the engine and the
 * thread.
 */
public class GameEngineView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Rendering thread; surfaceCreated replaces it with a new instance once its state is PAUSED,
	 * because a Thread object can be started only once.
	 */
	private PaintThread thread;
	SurfaceHolder surfaceHolder;
	GameEngine gEngine;
	/**
	 * Set by the constructors before InitView; InitView and surfaceCreated pass it on to the
	 * engine and the thread.
	 */
	Context context;
	/**
	 * Scratch holder for the resource ID looked up just before each decode, overwritten for every
	 * image.
	 */
	private int resID;
	/**
	 * Package name given to getIdentifier, so drawables are looked up in this app's own package.
	 */
	private String pacote;
	/**
	 * Size prefix for most drawables, so a480_ plus bt_pausa names a480_bt_pausa; set from the
	 * width bucket in InitView.
	 */
	private String resolucao;
	/**
	 * Prefix for the ads_ drawables only, which come in just three sizes: a240_, a480_ and a800_.
	 */
	private String resolucaoads;
	
	  /**
	   * Order matters here: the engine is created and given the resources before any image is
	   * added, AdicionaNumeros and Configurar run only after all loading, and the thread is built
	   * last around the finished engine.
	   */
	  void InitView()
	    {
	    	SurfaceHolder holder=getHolder();
	        	 
	        // Makes this view receive surfaceCreated, surfaceChanged and surfaceDestroyed for its
	        // own surface.
	        holder.addCallback(this);
	        
	        // create gameengine instance and pass your resources
	        gEngine = new GameEngine(context);
	        // Hands the engine the app resources before any images are added to it.
	        gEngine.Init(context.getResources());
	        
	        
	        pacote=context.getPackageName();
			
			
			// Each test is an upper bound and the first match wins. Example: dmx 720 fails <280,
			// <400, <580 and <680, then passes <910, giving a800_ for both the game images and the
			// ads; anything from 910 up falls through to a1080_ with a800_ ads.
			if (Principal.dmx<280){//240
				resolucao="a240_";
				resolucaoads="a240_";
			}else if (Principal.dmx<400){//320
				resolucao="a320_";
				resolucaoads="a240_";
			}else if (Principal.dmx<580){//480
				resolucao="a480_";
				resolucaoads="a480_";
			}else if (Principal.dmx<680){//600
				resolucao="a600_";
				resolucaoads="a480_";
			}else if (Principal.dmx<910){//800
				resolucao="a800_";
				resolucaoads="a800_";
			}else{//1080
				resolucao="a1080_";
				resolucaoads="a800_";
			}
			
		    
			// Each pair below builds a drawable name from the prefix, resolves it with
			// getIdentifier, decodes it and adds it to the engine under a group key; several calls
			// share one key, in the order written.
			resID = getResources().getIdentifier(resolucao+"bt_pausa", "drawable", pacote);
			gEngine.AdicionaImagem("botaopausa", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_casa_peq", "drawable", pacote);
			gEngine.AdicionaImagem("botaocasa", BitmapFactory.decodeResource(getResources(), resID));
			
			// Two images go under the key botaosom: bt_som here, then bt_som_mudo.
			resID = getResources().getIdentifier(resolucao+"bt_som", "drawable", pacote);
			gEngine.AdicionaImagem("botaosom", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_som_mudo", "drawable", pacote);
			gEngine.AdicionaImagem("botaosom", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"circulo", "drawable", pacote);
			gEngine.AdicionaImagem("circulo", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"canhao", "drawable", pacote);
			gEngine.AdicionaImagem("canhao", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"tiro", "drawable", pacote);
			gEngine.AdicionaImagem("tiro", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"particula_tiro", "drawable", pacote);
			gEngine.AdicionaImagem("particulatiro", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"particula_circulo", "drawable", pacote);
			gEngine.AdicionaImagem("particulacirculo", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_sair", "drawable", pacote);
			// The telainicial group takes seven images in this order: bt_sair, bt_seta, bt_mais,
			// medalha1, medalha2, medalha3 and titulo.
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_seta", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_mais", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"medalha1", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"medalha2", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"medalha3", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			                     
			resID = getResources().getIdentifier(resolucao+"titulo", "drawable", pacote);
			gEngine.AdicionaImagem("telainicial", BitmapFactory.decodeResource(getResources(), resID));
			
			// telapausa gets bt_casa, then bt_seta; bt_seta is decoded a second time here rather
			// than shared with telainicial.
			resID = getResources().getIdentifier(resolucao+"bt_casa", "drawable", pacote);
			gEngine.AdicionaImagem("telapausa", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"bt_seta", "drawable", pacote);
			gEngine.AdicionaImagem("telapausa", BitmapFactory.decodeResource(getResources(), resID));
			
			// telamaisjogos gets bt_casa_peq first, decoded again, then the three ads images.
			resID = getResources().getIdentifier(resolucao+"bt_casa_peq", "drawable", pacote);
			gEngine.AdicionaImagem("telamaisjogos", BitmapFactory.decodeResource(getResources(), resID));
			
			// The ads use resolucaoads, not resolucao, so the 320 and 600 buckets still load the
			// a240_ and a480_ ads files.
			resID = getResources().getIdentifier(resolucaoads+"ads_lights", "drawable", pacote);
			gEngine.AdicionaImagem("telamaisjogos", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucaoads+"ads_memory", "drawable", pacote);
			gEngine.AdicionaImagem("telamaisjogos", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucaoads+"ads_invaders", "drawable", pacote);
			gEngine.AdicionaImagem("telamaisjogos", BitmapFactory.decodeResource(getResources(), resID));
			
			// Eight background images, textura01 to textura08, all go under the key textura in
			// numeric order.
			resID = getResources().getIdentifier(resolucao+"textura01", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura02", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura03", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura04", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura05", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura06", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura07", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"textura08", "drawable", pacote); 			
			gEngine.AdicionaImagem("textura", BitmapFactory.decodeResource(getResources(), resID));
			
			// Digit images num0 to num9 go under numeros in digit order.
			resID = getResources().getIdentifier(resolucao+"num0", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num1", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num2", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num3", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num4", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num5", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num6", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num7", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num8", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"num9", "drawable", pacote); 			
			gEngine.AdicionaImagem("numeros", BitmapFactory.decodeResource(getResources(), resID));
			
			resID = getResources().getIdentifier(resolucao+"trofeu", "drawable", pacote);
			gEngine.AdicionaImagem("trofeu", BitmapFactory.decodeResource(getResources(), resID));
			
			
			
			
			
			
			
	        gEngine.AdicionaNumeros();
	        
	        gEngine.Configurar();
	        
	        // The first thread is built here but not started; surfaceCreated starts it. Its
	        // Handler is bound to the thread running InitView.
	        thread = new PaintThread(holder, context, new Handler(),gEngine);
	        
	        setFocusable(true); 
	    }
	
	public GameEngineView(Context contextS, AttributeSet attrs, int defStyle) {
		super(contextS, attrs, defStyle);
		context=contextS;
		InitView(); 
	}
	
	public GameEngineView(Context contextS, AttributeSet attrs) {
		super(contextS, attrs);
		context=contextS;

		InitView(); 
	}
	
	  
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the engine unfiltered; returning true claims the gesture, so the
        // view keeps getting the following move and up events.
        gEngine.HandleTouch(event);
        
        return true;
    }

   
    /**
     * Size and format changes are ignored; the bitmaps picked in InitView stay in use.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
    }

   
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	 // Stops the render loop and waits for it to end before the surface goes away, so no frame
    	 // is drawn to a released surface.
    	 boolean retry = true;
        
    	 // PAUSED makes run leave its loop after the current frame, and it also marks this thread
    	 // as spent for surfaceCreated.
    	 thread.state = PaintThread.PAUSED;
        
    	 // join is retried after each interruption, so this method does not return while the
    	 // thread is still drawing.
    	 while (retry) {
    		 try {
    			 thread.join();
    			 retry = false;
    		 } catch (InterruptedException e) {
    			 // again
    		 }
    	 }
    	 // Images are released only after the thread has ended, so no Draw call can run on freed
    	 // bitmaps.
    	 gEngine.DestruirImagens();
    	 gEngine.Sair();
        
    }

   
    /**
     * A thread that has run and been paused cannot be started again, so a new PaintThread is made
     * around the same engine; on first creation the state is still RUNNING and the thread built in
     * InitView is started.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // start the thread here so that we don't busy-wait in run()
        // waiting for the surface to be created
        if (thread.state==PaintThread.PAUSED) {
        	//THREAD PARADA
        	//CRIE A OUTRA
        	thread = new PaintThread(getHolder(), context, new Handler(), gEngine);
            thread.start();
        }else {
        	//THREAD EM EXECUCAO
        	thread.start();
        }
    }
}
