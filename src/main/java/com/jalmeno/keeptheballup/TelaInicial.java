/*
 * Runs the opening menu screen: a title, three round buttons and up to three medals slide in along
 * Trajetoria paths, and digit counters appear beside the medals after a timer fires. Images arrive
 * one at a time through AdicionarImagem, then digit images through AdicionarImagemNum, which
 * reruns the layout in Configurar. Iniciar starts the entrances and picks how many medals to show
 * from the Principal.mControle scores, while Atualizar and Draw run each frame. A tap on a button
 * in Clique sends everything back along its path, and Resultado reports which button once every
 * path reports Chegou().
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class TelaInicial 
{	
	
	/**
	 * Resting top-left corner of the title, plus its width and height read from the bitmap.
	 */
	private short titulo_x;
	private short titulo_y;
	private short titulo_tx;
	private short titulo_ty;
	
	/**
	 * Resting top-left corners of the three medals; all three are laid out using the size of
	 * medalha_a.
	 */
	private short medalha_a_x;
	private short medalha_a_y;
	private short medalha_b_x;
	private short medalha_b_y;
	private short medalha_c_x;
	private short medalha_c_y;
	private short medalha_tx;
	private short medalha_ty;
	
	/**
	 * Positions handed to the three Numeros counters, derived in Configurar from the medal
	 * positions.
	 */
	private short num_a_x;
    private short num_a_y;	
	private short num_b_x;
    private short num_b_y;
	private short num_c_x;
    private short num_c_y;
	
	private Bitmap titulo;
	private Bitmap botaosair;
	private Bitmap botaoseta;
	private Bitmap botaomais;
	
	private Bitmap medalha_a;
	private Bitmap medalha_b;
	private Bitmap medalha_c;
	
	private Trajetoria mTrajetoriaTitulo;
	private Trajetoria mTrajetoriaSair;
	private Trajetoria mTrajetoriaSeta;
	private Trajetoria mTrajetoriaMais;
	
	private Trajetoria mTrajetoriaMedA;
	private Trajetoria mTrajetoriaMedB;
	private Trajetoria mTrajetoriaMedC;
	
	/**
	 * How many medals Draw shows, from 0 to 3, chosen in Iniciar.
	 */
	private byte medalhas;
	
	/**
	 * Half the height of botaosair and of botaomais; each is used both as the draw offset and as
	 * the tap radius, so button trajectory positions are centres.
	 */
	private short raio;
	private short raio_mais;
	/**
	 * Counts the images received by AdicionarImagem and selects the slot for the next one;
	 * DestruirImagens resets it to 0.
	 */
	private int i = 0;
		
	/**
	 * resultados latches the pressed button while the exit animation runs; resultado is what
	 * Resultado returns, and it stays 0 until that animation ends.
	 */
	private byte resultado = 0;
	private byte resultados = 0;
	
	private Colisao mColisao;
	
	private Numeros mNumerosA;
	private Numeros mNumerosB;
	private Numeros mNumerosC;
	
	/**
	 * Becomes true once the timer fires; it hides the counters while the medals are still sliding
	 * and again after a tap.
	 */
	private boolean aparecernumeros;
	
	private Cronometro mCronometro;
	
	public TelaInicial(){
		mTrajetoriaTitulo = new Trajetoria();
		mTrajetoriaSair = new Trajetoria();
		mTrajetoriaSeta = new Trajetoria();
		mTrajetoriaMais = new Trajetoria();
	
	    mTrajetoriaMedA = new Trajetoria();
	    mTrajetoriaMedB = new Trajetoria();
	    mTrajetoriaMedC = new Trajetoria();
				
		mColisao = new Colisao(); 
		
		mNumerosA = new Numeros();
		mNumerosB = new Numeros();
		mNumerosC = new Numeros();
		
		mCronometro = new Cronometro();
	}
	
	/**
	 * Images must arrive in this fixed order: botaosair, botaoseta, botaomais, medalha_a,
	 * medalha_b, medalha_c, titulo. Calls after the seventh are ignored until DestruirImagens sets
	 * i back to 0.
	 */
	public void AdicionarImagem(Bitmap mimagem){
	    if(i==0){
	    	botaosair = mimagem;
            raio = (short) (botaosair.getHeight()/2);
	        i++;
	    }else
	    if(i==1){
	    	botaoseta = mimagem;
	        i++;
	    }else
	    if(i==2){
	    	botaomais = mimagem;
	    	raio_mais = (short) (botaomais.getHeight()/2);
	    	i++;	    
	    }else
	    if(i==3){
	    	medalha_a = mimagem;
	    	medalha_tx = (short) medalha_a.getWidth();
	    	medalha_ty = (short) medalha_a.getHeight();
	    	i++;
	    }else
	    if(i==4){
	    	medalha_b = mimagem;
            i++;
	    }else
	    if(i==5){
	    	medalha_c = mimagem;
			i++;
	    }else
	    if(i==6){
	    	titulo = mimagem;
	    	titulo_tx = (short) mimagem.getWidth();
	    	titulo_ty = (short) mimagem.getHeight();
	    	i++;
	    }
	}
	
	/**
	 * Each digit image goes to all three counters, and Configurar reruns every time, so the seven
	 * images from AdicionarImagem must already be loaded for the sizes it reads.
	 */
	public void AdicionarImagemNum(Bitmap imagem){	    
	    mNumerosA.AdicionarImagem(imagem);
	    mNumerosB.AdicionarImagem(imagem);
	    mNumerosC.AdicionarImagem(imagem);
	    Configurar();
	}
	
	public void DestruirImagens(){
	    mNumerosA.DestruirImagens();
	    mNumerosB.DestruirImagens();
	    mNumerosC.DestruirImagens();
	    botaosair = null;
	    botaoseta = null;
	    botaomais = null;
	    titulo = null;
	    medalha_a = null;
	    medalha_b = null;
	    medalha_c = null;
	    i = 0;
	}
	
	private void Configurar(){      
	    // Centres the title horizontally and rests it two title heights from the top; it starts
	    // just above y 0.
	    titulo_x = (short) (Principal.dmx/2 - titulo_tx/2);	   
	    titulo_y = (short) (titulo_ty*2);
	    
	    mTrajetoriaTitulo.Origem(titulo_x, 0-titulo_ty);
	    mTrajetoriaTitulo.Destino(titulo_x, titulo_y);	    
	    mTrajetoriaTitulo.Velocidade(700);
	    mTrajetoriaTitulo.Espera(1250);
	  	    
	    // The exit and arrow buttons start one radius beyond the left and right and stop at 1/5
	    // and 4/5 of dmx; the plus button rises from below dmy to sit 2*raio_mais above it.
	    mTrajetoriaSair.Origem(0-raio, Principal.dmy-raio*2);
	    mTrajetoriaSeta.Origem(Principal.dmx+raio, Principal.dmy-raio*2);
	    mTrajetoriaMais.Origem(Principal.dmx/2, Principal.dmy+raio_mais*2);
	    	    
	    mTrajetoriaSair.Destino(Principal.dmx/5, Principal.dmy-raio*2);
	    mTrajetoriaSeta.Destino(Principal.dmx/5*4, Principal.dmy-raio*2);
	    mTrajetoriaMais.Destino(Principal.dmx/2, Principal.dmy - raio_mais*2);
	   	    
	    mTrajetoriaSair.Velocidade(700);
	    mTrajetoriaSeta.Velocidade(700);
	    mTrajetoriaMais.Velocidade(700);
	    
	    mTrajetoriaSair.Espera(1250);
	    mTrajetoriaSeta.Espera(1250);
	    mTrajetoriaMais.Espera(1250);	    	    			
			   
	    // Medals stack one medal height apart around the vertical middle. With medalha_ty 60 and
	    // dmy 800: b_y = 400 - 30 + 10 = 380, a_y = 320 and c_y = 440.
	    medalha_b_y = (short) (Principal.dmy/2 - medalha_ty/2 + medalha_ty/6);
	    medalha_a_y = (short) (medalha_b_y - medalha_ty);
	    medalha_c_y = (short) (medalha_b_y + medalha_ty);
	   	    
	    // Each medal is shifted 1.5 widths right of the one above it; with medalha_tx 60 the x
	    // values are 30, 120 and 210.
	    medalha_a_x = (short) (medalha_tx/2);
	    medalha_b_x = (short) (medalha_tx/2 + medalha_tx + medalha_tx/2);
	    medalha_c_x = (short) (medalha_tx/2 + medalha_tx + medalha_tx/2 + medalha_tx + medalha_tx/2);
	    	
	    mTrajetoriaMedA.Origem(0-medalha_tx, medalha_a_y);
	    mTrajetoriaMedB.Origem(0-medalha_tx, medalha_b_y);
	    mTrajetoriaMedC.Origem(0-medalha_tx, medalha_c_y);	    
	    
	    mTrajetoriaMedA.Destino(medalha_a_x, medalha_a_y);
	    mTrajetoriaMedB.Destino(medalha_b_x, medalha_b_y);
	    mTrajetoriaMedC.Destino(medalha_c_x, medalha_c_y);
	    
	    mTrajetoriaMedA.Velocidade(700);
	    mTrajetoriaMedB.Velocidade(700);
	    mTrajetoriaMedC.Velocidade(700);
	    
	    // Waits staggered by 50 make the medals arrive one after another.
	    mTrajetoriaMedA.Espera(1000);
	    mTrajetoriaMedB.Espera(1050);
	    mTrajetoriaMedC.Espera(1100);
	    
	    medalhas = 0;   
	    
	    // Each counter sits a sixth of a medal height lower than its medal, and to its right by
	    // the medal width plus one digit width from Tx().
	    num_a_y = (short) (medalha_a_y + medalha_ty/6);
	    num_b_y = (short) (medalha_b_y + medalha_ty/6);
	    num_c_y = (short) (medalha_c_y + medalha_ty/6);	   	    
	    
	    num_a_x = (short) (medalha_a_x + medalha_tx + mNumerosA.Tx());
	    num_b_x = (short) (medalha_b_x + medalha_tx + mNumerosB.Tx());
	    num_c_x = (short) (medalha_c_x + medalha_tx + mNumerosC.Tx());
	    
	    mNumerosA.Localizar(num_a_x, num_a_y);
	    mNumerosB.Localizar(num_b_x, num_b_y);
	    mNumerosC.Localizar(num_c_x, num_c_y);
	    
	    mCronometro.Configurar(1500);
	    
	    aparecernumeros = false;
	}
	
	public void Iniciar(){
		
		mTrajetoriaTitulo.IniciarAteDestino(); 
        mTrajetoriaSair.IniciarAteDestino(); 
        mTrajetoriaSeta.IniciarAteDestino();
        mTrajetoriaMais.IniciarAteDestino();
        
        mTrajetoriaMedA.IniciarAteDestino();
        mTrajetoriaMedB.IniciarAteDestino();
        mTrajetoriaMedC.IniciarAteDestino();
       
        resultado = 0;
        resultados = 0;
        
        mNumerosA.Configurar(Principal.mControle.PontosA());
        mNumerosB.Configurar(Principal.mControle.PontosB());
        mNumerosC.Configurar(Principal.mControle.PontosC());
        
        // Only the highest tier with a positive score matters: a positive PontosC gives 3 medals
        // even when PontosA is 0.
        if(Principal.mControle.PontosC() > 0){
        	medalhas = 3;
        }else
        if(Principal.mControle.PontosB() > 0){
        	medalhas = 2;
        }else
        if(Principal.mControle.PontosA() > 0){
        	medalhas = 1;
        }else{
        	medalhas = 0;
        }
        
        // Once this timer reports Pronto in Atualizar, the counters begin to be drawn.
        mCronometro.Iniciar();
	}
	
	public void Atualizar(){
		mTrajetoriaTitulo.Atualizar();
		mTrajetoriaSair.Atualizar();
		mTrajetoriaSeta.Atualizar();
		mTrajetoriaMais.Atualizar();
				
		mTrajetoriaMedA.Atualizar();
		mTrajetoriaMedB.Atualizar();
		mTrajetoriaMedC.Atualizar();
		
		
				
		// The flag is only set here; it stays true until Clique clears it or Configurar runs.
		if(mCronometro.Pronto()){
			aparecernumeros = true;
		}
	}
	
	public void Clique(int cx, int cy){
		// Taps are ignored while an exit is already under way. Buttons are tested in the order
		// exit, arrow, plus, and the first hit wins, giving 1, 2 or 3.
		if(resultados == 0){	        
		    if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaSair.Posicao_x(), (int) mTrajetoriaSair.Posicao_y(), raio)){
		        resultados = 1;
		    }else if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaSeta.Posicao_x(), (int) mTrajetoriaSair.Posicao_y(), raio)){
		        resultados = 2;
		    }else if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaMais.Posicao_x(), (int) mTrajetoriaMais.Posicao_y(), raio_mais)){
		        resultados = 3;
		    }
	    
		    // On a hit, every item reverses toward its start with no wait, and the counters are
		    // hidden at once.
		    if(resultados > 0){
		    	aparecernumeros = false;
		        mTrajetoriaTitulo.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaSair.IniciarAteDestinoReversoSemEspera(); 
		        mTrajetoriaSeta.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaMais.IniciarAteDestinoReversoSemEspera();
		        
		        mTrajetoriaMedA.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaMedB.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaMedC.IniciarAteDestinoReversoSemEspera();
		        
		    }
		}
	}
	
	public byte Resultado(){
		// The choice is published only after all seven trajectories report Chegou(), so the caller
		// sees 0 while the exit animation plays.
		if(resultados > 0 &&
		   mTrajetoriaTitulo.Chegou() &&
		   mTrajetoriaSair.Chegou() && 
		   mTrajetoriaSeta.Chegou() &&
		   mTrajetoriaMais.Chegou() &&
		   mTrajetoriaMedA.Chegou() &&
		   mTrajetoriaMedB.Chegou() &&
		   mTrajetoriaMedC.Chegou()){	
		       resultado = resultados;
		       // Clearing resultados reopens Clique; resultado keeps its value until Iniciar
		       // resets it.
		       resultados = 0;		
		       
		       // Replaces the longer waits and timer length set in Configurar with shorter ones:
		       // 250 for the title and buttons, 0, 50 and 100 for the medals, and 500 for the
		       // timer.
		       mTrajetoriaTitulo.Espera(250);
		       mTrajetoriaSair.Espera(250);
		       mTrajetoriaSeta.Espera(250);
		       mTrajetoriaMais.Espera(250);
		       
		       mTrajetoriaMedA.Espera(0);
		       mTrajetoriaMedB.Espera(50);
		       mTrajetoriaMedC.Espera(100);
		       
		       mCronometro.Configurar(500);
		}
	    		
	    return resultado;
	}
	
	public void Draw(Canvas canvas){
	    // The title and medals use the trajectory position as their top-left corner; the buttons
	    // subtract their radius because their positions are centres.
	    canvas.drawBitmap(titulo, mTrajetoriaTitulo.Posicao_x(), mTrajetoriaTitulo.Posicao_y(), null);
	    canvas.drawBitmap(botaosair, (mTrajetoriaSair.Posicao_x()-raio), (mTrajetoriaSair.Posicao_y()-raio), null);
	    canvas.drawBitmap(botaoseta, (mTrajetoriaSeta.Posicao_x()-raio), (mTrajetoriaSeta.Posicao_y()-raio), null);
	    canvas.drawBitmap(botaomais, (mTrajetoriaMais.Posicao_x()-raio_mais), (mTrajetoriaMais.Posicao_y()-raio_mais), null);
	    
	    // Nested so that each medal appears only together with the ones before it: medalhas 2
	    // draws A and B, never B alone.
	    if(medalhas > 0){
	    	canvas.drawBitmap(medalha_a, mTrajetoriaMedA.Posicao_x(), mTrajetoriaMedA.Posicao_y(), null);
	    	if(aparecernumeros){
	    		mNumerosA.Draw(canvas);
	    	}
	    	if(medalhas > 1){
	    		canvas.drawBitmap(medalha_b, mTrajetoriaMedB.Posicao_x(), mTrajetoriaMedB.Posicao_y(), null);
	    		if(aparecernumeros){
		    		mNumerosB.Draw(canvas);
		    	}
	    		if(medalhas > 2){
	    			canvas.drawBitmap(medalha_c, mTrajetoriaMedC.Posicao_x(), mTrajetoriaMedC.Posicao_y(), null);
	    			if(aparecernumeros){
			    		mNumerosC.Draw(canvas);
			    	}
	    		}
	    	}
	    }
	}
}
