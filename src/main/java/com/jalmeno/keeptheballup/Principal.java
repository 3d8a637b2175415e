/*
 * Sets up the game activity: fullscreen with the display kept on, screen size stored in static
 * fields, a layout holding the game view with an ad banner on top, the sound effects, and three
 * saved scores loaded into the shared Controle before the start screen is configured. onPause
 * settles those scores, writes them back to the same preferences and pauses the controller.
 * onDestroy releases the sounds and may open a store listing chosen by comprar.
 */
package com.jalmeno.keeptheballup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Principal extends Activity 
{
	/**
	 * Pixel size of the display, set in onCreate and read by each new Particula as its bounds.
	 */
	public static int dmx, dmy; // Dimensoes da tela.
	
	private GameEngineView Panel;
	
	public static Controle mControle = new Controle();
	
	public static Matematica Mat = new Matematica();
	
	/**
	 * 1, 2 or 3 picks the store page onDestroy opens; any other value opens none.
	 */
	static byte comprar;
	
	private AdView adView;//Anuncios
	  
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
    	comprar = 0;
    	
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Remover barra de status.	   
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Manter display ligado.
	    
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	     
	    dmx = dm.widthPixels; // Largura da tela.
	    dmy = dm.heightPixels; // Altura da tela.
	    
	    Panel = new GameEngineView(this, null, 0);
	    
        // Cria o AdView no topo da tela e carrega um anuncio.
        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(adParams);
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(Panel);
        // Added after Panel, the banner is drawn over the top of the game view.
        layout.addView(adView);
        
        adView.loadAd(new AdRequest());
        
		setContentView(layout);
		
		SoundManager.getInstance();
	    SoundManager.initSounds(this);
	    SoundManager.loadSounds(); 
	    
	    Principal.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    
		SharedPreferences mPreferences = getSharedPreferences("pontuacao", MODE_PRIVATE);
		
		// Keys "0", "1" and "2" must match those written in onPause; the short cast wraps values
		// above 32767.
		mControle.PontuouA((short) mPreferences.getInt(String.valueOf(0), 0));
		mControle.PontuouB((short) mPreferences.getInt(String.valueOf(1), 0));
		mControle.PontuouC((short) mPreferences.getInt(String.valueOf(2), 0));
		
		// Runs after the saved scores are loaded into mControle.
		Panel.gEngine.ConfigurarTelaInicial();
    }  
    
    @Override
    protected void onDestroy() 
    {
    	super.onDestroy();
    	 
    	SoundManager.cleanup();
    	
    	/*
    	 * 3 - Shoot The Invaders
    	 * 2 - Challenge Of Memory
    	 * 1 - Battle Of Lights
    	 * */
    	
		if(comprar == 1)
		{
			// Zeroed before launching so a later destroy does not open the page again.
			comprar = 0;
			// The market: link needs an app that handles it; without one,
			// ActivityNotFoundException falls back to the web page.
			try 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.battleoflights")));
			} 
			catch (android.content.ActivityNotFoundException anfe) 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.battleoflights")));
			}
		}
		else if(comprar == 2)
		{
			comprar = 0;
			try 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.challengeofmemory")));
			} 
			catch (android.content.ActivityNotFoundException anfe) 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.challengeofmemory")));
			}
		}
		else if(comprar == 3)
		{
			comprar = 0;
			try 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.shoottheinvaders")));
			} 
			catch (android.content.ActivityNotFoundException anfe) 
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.shoottheinvaders")));
			}
		}
    }
    
    protected void onStop() 
	{
		super.onStop();
	}
    
    protected void onPause() 
	{
		super.onPause();
		
		// Pontuou is called only when the score is not yet marked as computed, before the values
		// are saved.
		if (mControle.PontuacaoComputada() != true)
		{
			mControle.Pontuou();
		}
	    
	    SharedPreferences mPreferences = getSharedPreferences("pontuacao", MODE_PRIVATE);
	    SharedPreferences.Editor pontos = mPreferences.edit();
	    pontos.putInt(String.valueOf(0), mControle.PontosA());
	    pontos.putInt(String.valueOf(1), mControle.PontosB());
	    pontos.putInt(String.valueOf(2), mControle.PontosC());
	    // commit writes synchronously, so the scores are stored before onPause returns.
	    pontos.commit();
	    
		mControle.Pausar();
	}	
}
