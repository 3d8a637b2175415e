/*
 * Steps through a list of nFrame bitmaps by elapsed time and draws the current one. The Iniciar
 * variants choose one forward run, one backward run, endless back-and-forth, or endless forward
 * wrapping; Atualizar moves the index and applies the end rule of the chosen mode. A wait timer
 * can hold the animation at frame 0 between back-and-forth cycles. Frames must be added before
 * Raio, Tx, Ty or drawing are used, since those index the list directly.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class nFrames {
	private ArrayList<nFrame>  _frame = new ArrayList<nFrame>();
	private Cronometro		 mCronometro = new Cronometro();
	private long  			 ciclo = System.currentTimeMillis(), diferenca;
	private boolean 	     vazio = true,
								animando,
							    reverso,
							    continuamente,
							    tempo_espera = false,
							    semreversao;
	/**
	 * frame_qtd is the index of the last frame and stays -1 while the list is empty; each added
	 * image raises it by one.
	 */
	private int     	     tempo = 20,
							 frame_atual = 0,
							 frame_qtd = -1;
	
	public void DestruirImagens(){
		for(nFrame frameAtual : _frame)
        {
			frameAtual.DestruirImagens();
		}
	}
	
	public void Iniciar(){
		tempo_espera = false;
		animando = true;
		frame_atual = 0;
		reverso = false;
		continuamente = false;
		semreversao = false;
		mCronometro.Desativar();
		ciclo = System.currentTimeMillis();
	}
	
	public void IniciarReverso(){
		tempo_espera = false;
		animando = true;
		frame_atual = frame_qtd;
		reverso = true;
		continuamente = false;
		semreversao = false;
		mCronometro.Desativar();
		ciclo = System.currentTimeMillis();
	}
	
	public void IniciarContinuamente(){
		tempo_espera = false;
		animando = true;
		frame_atual = 0;
		reverso = false;
		continuamente = true;
		semreversao = false;
		mCronometro.Desativar();
		ciclo = System.currentTimeMillis();
	}
	
	public void IniciarContinuamenteSemReversao(){
		tempo_espera = false;
		animando = true;
		frame_atual = 0;
		reverso = false;
		continuamente = true;
		semreversao = true;
		mCronometro.Desativar();
		ciclo = System.currentTimeMillis();
	}
	
	/**
	 * Unlike the other starts, this one keeps tempo_espera and the timer, so TempoDeEspera must be
	 * called first for the wait to apply; the other starts clear tempo_espera.
	 */
	public void IniciarContinuamenteComEspera(){
		animando = true;
		frame_atual = 0;
		reverso = false;
		continuamente = true;
		semreversao = false;
		ciclo = System.currentTimeMillis();
	}
	
	/**
	 * Runs backward from the current frame and, since it is not continuous, stops at frame 0 with
	 * animando false.
	 */
	public void PararNoInicio(){
		animando = true;
		reverso = true;
		continuamente = false;
		semreversao = false;
		mCronometro.Desativar();
		ciclo = System.currentTimeMillis();
	}
	
	public void Velocidade(int mtempo){
		tempo = mtempo;
	}
	
	public void TempoDeEspera(int mtempo){
		tempo_espera = true;
		mCronometro.Configurar(mtempo);
	}
	
	public void TempoDeEsperaAleatorio(int mtempo, int mtempos){
		tempo_espera = true;
		mCronometro.Configurar(mtempo, mtempos);
	}
	
	/**
	 * Returns true while the animation is still running, and false after a one-shot run ends or
	 * after Encerrar.
	 */
	public boolean Terminado(){
		return animando;
	}
	
	public boolean Primeiro(){
		return (frame_atual == 0);
	}
	
	public boolean Ultimo(){
		return (frame_atual == frame_qtd);
	}
	
	public short Raio(){
		return _frame.get(frame_atual).Raio();
	}
	
	public boolean Vazio(){
		return vazio;
	}
	
	public int Tx(){
		return _frame.get(frame_atual).Tx();
	}
	
	public int Ty(){
		return _frame.get(frame_atual).Ty();
	}
	
	public void VaParaInicio(){
		frame_atual = 0;
	}
	
	public void VaParaFim(){
		frame_atual = frame_qtd;
	}
	
	public void Encerrar(){
		frame_atual = 0;
		animando = false;
		continuamente = false;
		semreversao = false;
		mCronometro.Desativar();
	}
	
	public void AdicionarImagem(Bitmap mimagem){
		nFrame mFrame = new nFrame(mimagem);
		_frame.add(mFrame);
		frame_qtd += 1;
		vazio = false;
	}
	
	/**
	 * At most two frames advance per update. With tempo 20 and 70 elapsed, two frames advance, 30
	 * remains, and ciclo is set 30 before now, so the next update steps at once.
	 */
	public void Atualizar(){
		if(animando){
			if(!mCronometro.Ativo()){
				if(!reverso){
					diferenca = (System.currentTimeMillis() - ciclo);
					if(diferenca >= tempo){
						frame_atual++;
						diferenca -= tempo;
						if(diferenca >= tempo){
							frame_atual++;
							diferenca -= tempo;
						}
						ciclo = System.currentTimeMillis();
						if(diferenca > tempo){
							ciclo -= diferenca;
						}
					}
				}else{
					diferenca = (System.currentTimeMillis() - ciclo);
					if(diferenca >= tempo){
						frame_atual--;
						diferenca -= tempo;
						if(diferenca >= tempo){
							frame_atual--;
							diferenca -= tempo;
						}
						ciclo = System.currentTimeMillis();
						if(diferenca > tempo){
							ciclo -= diferenca;
						}
					}
				}
				// The index only falls below 0 when running backward. In back-and-forth mode with
				// a wait, it holds at 0 and the timer starts; without a wait it turns at frame 1.
				// With three frames the sequence is 0, 1, 2, 1, 0, 1, 2 and so on.
				if(frame_atual < 0){
					if(continuamente){
						if(tempo_espera){
							frame_atual = 0;
							mCronometro.Iniciar();
						}else{
							frame_atual = 1;
							reverso = false;
						}
					}else{
						frame_atual = 0;
						animando = false;
					}
				}else{
					// Past the end, wrapping mode restarts at 0, back-and-forth mode turns at the
					// second-to-last frame, and a one-shot run stops on the last frame.
					if(frame_atual > frame_qtd){
						if(continuamente){
							if(semreversao){
								frame_atual = 0;
							}else{
								frame_atual = frame_qtd - 1;
								reverso = true;
							}
						}else{
							frame_atual = frame_qtd;
							animando = false;
						}
					}
				}
			}else{
				// When the wait ends, the direction returns to forward and the clock restarts so
				// the waited time does not skip frames.
				if(mCronometro.Pronto()){
					reverso = false;
					ciclo = System.currentTimeMillis();
				}
			}
		}
	}
	
	public void Pausar(){
		
	}
	
	public void Despausar(){
		// Resetting the clock on resume keeps the paused time from advancing frames.
		ciclo = System.currentTimeMillis();
	}

	public void draw(Canvas canvas, float mx, float my){
		_frame.get(frame_atual).draw(canvas, mx, my);
	}
	
	public void drawCenter(Canvas canvas, float mx, float my){
		_frame.get(frame_atual).drawCenter(canvas, mx, my);
	}
	
	/**
	 * Draws the given index whatever the current frame is.
	 */
	public void drawFrameCenter(Canvas canvas, float mx, float my, int frame){
		_frame.get(frame).drawCenter(canvas, mx, my);
	}
}
