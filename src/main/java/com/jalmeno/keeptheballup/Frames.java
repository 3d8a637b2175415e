/*
 * A frame animation: a Cronometro with a random 501 to 1500 ms delay, started at construction,
 * triggers each run. While a run lasts, the frame index is the elapsed milliseconds divided by
 * tempo. Past the last frame the run ends and is flagged once through Completado; it either
 * rewinds and rearms the timer or holds the last frame.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;


public class Frames {

	Cronometro mCronometro = new Cronometro();
	
	public ArrayList<Frame> _frame = new ArrayList<Frame>();
	
	int tempo;
	int frame_atual;
	int frame_qtd;
	long ciclo;
	
	boolean repetir = true;
	boolean animando = false;
	
	boolean completado, resposta;
	
	public Frames() {
		
		mCronometro.Configurar(500, 1500);
		mCronometro.Iniciar();
		
		tempo = 20;
		frame_atual = 0;
		// Holds the index of the last frame, -1 while empty; draw with no frames throws.
		frame_qtd = -1;
		ciclo = System.currentTimeMillis();
		
	}
	
	public void Iniciar() {
		
		completado = false;
		
		animando = true;
		frame_atual = 0;
		ciclo = System.currentTimeMillis();
		
	}
	
	public void ConfigurarTempo(int mtempo) {
		
		tempo = mtempo;
		
	}
	
	public void TempoAleatorio() {
		
		double tmp = 50.0;
		
		tmp += Math.random() * 100;
		
		tempo = (int) tmp;
		
	}
	
	public void Repetir(boolean mrepetir) {
		
		repetir = mrepetir;
		
	}
		
	public void AdicionarImagem(Bitmap mimagem) {
		
		Frame mFrame = new Frame(mimagem);
		
		_frame.add(mFrame);
		
		frame_qtd++;
		
	}
	
	public void Atualizar() {
		
		if (mCronometro.Pronto()) {
			
			animando = true;
			
			ciclo = System.currentTimeMillis();
			
		}
		
		if (animando) {
			
			// With tempo 20 and three frames, 45 ms shows frame 2, and 60 ms gives 3, which ends
			// the run.
			frame_atual = (int) (System.currentTimeMillis()-ciclo) / tempo;
			
			if (frame_atual < 0) {
				
				frame_atual = 0;
				
			} else {
				
				if (frame_atual > frame_qtd) {
					
					if (repetir) {
					
						frame_atual = 0;
					
						mCronometro.Iniciar();
						
					} else {
						
						frame_atual = frame_qtd;
						
					}
					
					animando = false;
					
					completado = true;
					
				}
				
			}
			
		}
		
	}
	
	public boolean Completado() {
		
		resposta = completado;
		
		completado = false;
		
		return resposta;
	}
	
	public void Pausar() {
		
		mCronometro.Pausar();
		
	}
	
	public void Despausar() {
		
		mCronometro.Despausar();
		
		// Resetting ciclo restarts a running animation from frame 0 after a pause.
		ciclo = System.currentTimeMillis();
		
	}
	
	public void draw(Canvas canvas, float mx, float my) {
		
		_frame.get(frame_atual).draw(canvas, mx, my);
		
		
	}
	
}
