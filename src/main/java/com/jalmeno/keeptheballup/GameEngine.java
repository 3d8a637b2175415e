/*
 * Runs a touch-driven game as a per-frame state machine: Update reads the screen state held by
 * Principal.mControle and advances the matching screen, and Draw paints that same screen onto a
 * Canvas. HandleTouch only records a press in mClique, and the update methods consume it on the
 * next frame. Bitmaps are routed by a string key through AdicionaImagem; number images are
 * buffered until AdicionaNumeros hands them to both the score display and the start screen, so
 * that call comes after loading. During play a hit on the circle starts the scoring timer, and the
 * circle's destruction ends the round and arms the relaunch timer.
 */
package com.jalmeno.keeptheballup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class GameEngine 
{
  /**
   * Holds the last press position; Ocorrido is checked at most once per update method.
   */
  private Clique mClique = new Clique();
  /**
   * Scoring timer, period 1000 set in Configurar: each time it is ready while the circle is
   * active, one point is added and it is re-armed.
   */
  private Cronometro mCronometro = new Cronometro();
  /**
   * Relaunch timer, period 3000 set in Configurar, armed when the circle is destroyed; a tap that
   * relaunches the circle first deactivates it.
   */
  private Cronometro mCron = new Cronometro();
  private Circulo mCirculo = new Circulo();
  private Circulo mCirculoaz = new Circulo();
  private Tiros mTiros = new Tiros(); 
  private Colisao mColisao = new Colisao(); 
  private Particulas mParticulas = new Particulas();
  private Canhao mCanhao = new Canhao();
  private Textura mTextura = new Textura();
  private Numeros mNumeros = new Numeros();
  private Trofeu mTrofeu = new Trofeu();
  private BotaoPausa mBotaoPausa = new BotaoPausa();
  private BotaoCasa mBotaoCasa = new BotaoCasa();
  private BotaoSom mBotaoSom = new BotaoSom();
  private TelaInicial mTelaInicial = new TelaInicial();
  private TelaPausa mTelaPausa = new TelaPausa();
  private TelaMaisJogos mTelaMaisJogos = new TelaMaisJogos();
  /**
   * Loop counter for CriarParticula, kept as a field.
   */
  private int i;
  /**
   * False until the first shot hits the circle in a round; it is cleared on destruction, on a new
   * game from the start screen and in Configurar.
   */
  private boolean iniciado;
  /**
   * Set when the pause or home button took the press, so the same press does not also fire a shot.
   */
  private boolean clicoubotao;
  
  Context context;
  /**
   * Number bitmaps in the order they were added, which is the order AdicionaNumeros passes them
   * on.
   */
  private ArrayList<ImagensNumeros> _imagemnum = new ArrayList<ImagensNumeros>();
  
  public void AdicionaImagem(String alvo, Bitmap imagem)
  {
	  // Calling equals on the literal means a null key matches nothing; unknown keys are ignored.
	  if("numeros".equals(alvo))
	  {
		  ImagensNumeros nImagem = new ImagensNumeros(imagem);
		  _imagemnum.add(nImagem);
	      
	  }
	  else if("telainicial".equals(alvo))
	  {
		  mTelaInicial.AdicionarImagem(imagem);
	  }
	  else if("botaopausa".equals(alvo))
	  {
		  mBotaoPausa.AdicionarImagem(imagem);
	  }
	  else if("botaocasa".equals(alvo))
	  {
		  mBotaoCasa.AdicionarImagem(imagem);
	  }
	  else if("botaosom".equals(alvo))
	  {
		  mBotaoSom.AdicionarImagem(imagem);
	  }
	  else  if("circulo".equals(alvo))
	  {
		  mCirculo.AddImg(imagem);
	  }
	  else if("canhao".equals(alvo))
	  {
		  mCanhao.AddImg(imagem);
	  }
	  else if("tiro".equals(alvo))
	  {
		  mTiros.AddImg(imagem); 
	  }
	  else if("particulatiro".equals(alvo))
	  {
		  mParticulas.AddImgTiro(imagem);
	  }
	  else if("particulacirculo".equals(alvo))
	  {
		  mParticulas.AddImgCirculo(imagem);
	  }
	  else if("telapausa".equals(alvo))
	  {
		  mTelaPausa.AdicionarImagem(imagem);
	  }
	  else if("telamaisjogos".equals(alvo))
	  {
		  mTelaMaisJogos.AdicionarImagem(imagem);
	  }
	  else if("textura".equals(alvo))
	  {
		  mTextura.AddImg(imagem);
	  }
	  else if("trofeu".equals(alvo))
	  {
		  mTrofeu.AdicionarImagem(imagem);
	  }
  }
  
  /**
   * Hands each buffered number bitmap, in order, to both the score display and the start screen.
   */
  public void AdicionaNumeros()
  {
	  Iterator<ImagensNumeros> ItImagensNum = _imagemnum.iterator();
	    while (ItImagensNum.hasNext())
	    {
	      ImagensNumeros nImagemNum = ItImagensNum.next();
	      Bitmap IAtual = nImagemNum.imagem;
		  mNumeros.AdicionarImagem(IAtual);
		  mTelaInicial.AdicionarImagemNum(IAtual);
	    }
  }
    
  
  /**
   * Only ACTION_DOWN is recorded; moves, releases and other actions are ignored.
   */
  public void HandleTouch(MotionEvent e)
  {
    int eventaction = e.getAction(); 

    switch (eventaction) 
    { 
      case MotionEvent.ACTION_DOWN: 
      	mClique.Clicou(e.getX(), e.getY());
        break; 
      default:
        break; 
    } 
    
  }
  
  
  public GameEngine(Context contextS)
  {
    context = contextS;
  }
  
  /**
   * Does nothing; setup happens in Configurar.
   */
  public void Init(Resources resources)
  {
	
  }
  
  // 1 = tela inicial, 2 = em jogo, 3 = pausa, 4 = mais jogos
  public void Update()
  {
	// A pause raised outside the engine (Principal.onPause) is applied here, on the paint thread.
	if (Principal.mControle.VerificarPausa()) Pausar();
	// Only one state is handled per frame, so a state changed inside a handler takes effect on the
	// next Update.
	if (Principal.mControle.Situacao() == 2) UpdateEmJogo();
	else if (Principal.mControle.Situacao() == 1) UpdateTelaInicial();
	else if (Principal.mControle.Situacao() == 3) UpdateTelaPausa();
	else if (Principal.mControle.Situacao() == 4) UpdateTelaMaisJogos();
  }
  
  private void UpdateEmJogo()
  {
	    //Clique
		if (mClique.Ocorrido())
		{
			// Pause is tested first; if it fires, the home button is still tested with the same
			// press.
			clicoubotao = false;
			mBotaoPausa.Clique((int) mClique.x(), (int) mClique.y());
			if (mBotaoPausa.Resultado() == 1)
			{
				Pausar();
				clicoubotao = true;
			}
			mBotaoCasa.Clique((int) mClique.x(), (int) mClique.y());
			if (mBotaoCasa.Resultado() == 1)
			{
				// Leaving for the start screen hands the round to Pontuou first, as the
				// destruction branch also does.
				Principal.mControle.Pontuou();
				mTelaInicial.Iniciar();
				Principal.mControle.Iniciar();
				mParticulas.Limpar();
				mBotaoCasa.Desativar();
				mBotaoPausa.Ativar();
				clicoubotao = true;
			}
			if (!clicoubotao)
			{
				// A press that the sound button does not take fires a shot toward it; if the
				// circle is inactive the press also relaunches it at once and cancels the relaunch
				// timer.
				if (!mBotaoSom.Clique((int) mClique.x(), (int) mClique.y()))
				{
					mTiros.Criar((int)mClique.x(), (int) mClique.y());
					if (!mCirculo.Ativo())
					{
						mCirculo.Iniciar();
						mTextura.MudarCor();
						mTrofeu.Transparencia(150);
						mCron.Desativar();
					}
				}
					
			}

			
		}
		
		//Cronometro
		if (mCronometro.Pronto())
		{
			// The timer is re-armed only inside this branch, so it stops counting once the circle
			// is gone.
			if (mCirculo.Ativo())
			{
				mNumeros.Somar(1);
				Principal.mControle.PontuouNaJogada();
				if (Principal.mControle.PontosA() > 0)
				{
					// The trophy is activated only when points are positive and MedalhaNaJogada
					// returns 1, and only if not already active.
					if (Principal.mControle.MedalhaNaJogada() == 1)
					{
						if (!mTrofeu.Ativo())
						{
							mTrofeu.Ativar();
						}
					}
				}
				mCronometro.Iniciar();
			}
		}

		//Cronometro
		if (mCron.Pronto())
		{
			mCirculo.Iniciar();
			mTextura.MudarCor();
			mTrofeu.Transparencia(150);
		}
		
		//Canhao
		mCanhao.Atualizar();

		//Circulo
		mCirculo.Atualizar();
		// Destruction ends the round: a 70-particle burst of type 1 at the circle, a sound,
		// scoring stopped, the relaunch timer armed, and the home button swapped in for pause.
		if (mCirculo.Destruido())
		{
			CriarParticula(70, (byte) 1, true, mCirculo.PosicaoX(), mCirculo.PosicaoY());
			SoundManager.playSound(3, 1);	
			iniciado = false;
			Principal.mControle.Pontuou();
			Principal.mControle.ZerarPontosNaJogada();
			mCronometro.Desativar();
			mCron.Iniciar();
			mTrofeu.Parar();
			mBotaoPausa.Desativar();
			mBotaoCasa.Ativar();
		}

		//Particulas
		mParticulas.Movimentar();

		mTrofeu.Atualizar();
		//Tiros
		mTiros.Atualizar();
		// Shots are scanned after Atualizar: a destroyed shot bursts into 30 particles and an
		// active one leaves 3 non-explosive particles per frame as a trail.
		Iterator<Tiro> iterator = mTiros._tiro.iterator();
	    while (iterator.hasNext())
	    {
		      Tiro tiroAtual = iterator.next();
		      if (tiroAtual.Destruido())
		      {
			      CriarParticula(30, (byte) 0, true, tiroAtual.PosicaoX(), tiroAtual.PosicaoY());
			      
		      }
		      if (tiroAtual.Ativo())
		      {
		    	  CriarParticula(3, (byte) 0, false, tiroAtual.PosicaoX(),tiroAtual.PosicaoY());
		      }
		      if (tiroAtual.Ativo() && mCirculo.Ativo())
		      {
		    	  if (mColisao.Testar(tiroAtual.PosicaoX(),tiroAtual.PosicaoY(),tiroAtual.Raio(), mCirculo.PosicaoX(), mCirculo.PosicaoY(), mCirculo.Raio()))
		    	  {
		    		  // The first hit of a round resets the score to 0 and starts the scoring
		    		  // timer.
		    		  if (!iniciado)
		    		  {
		    			  mBotaoPausa.Ativar();
		    			  mBotaoCasa.Desativar();
		    			  mNumeros.Configurar(0);
		    			  mTrofeu.Desativar();
		    			  mCronometro.Iniciar();
		    			  Principal.mControle.ZerarPontosNaJogada();
		    			  iniciado = true;
		    		  }
		    		  mCirculo.Atingido(tiroAtual.PosicaoX(), tiroAtual.PosicaoY());
		    		  CriarParticula(30, (byte) 0, true, tiroAtual.PosicaoX(), tiroAtual.PosicaoY());
		    		  CriarParticula(20, (byte) 1, true, tiroAtual.PosicaoX(), tiroAtual.PosicaoY());
		    		  // The shot is deactivated after hitting so it cannot hit the circle again on
		    		  // later frames.
		    		  tiroAtual.Desativar();	  
		    		  SoundManager.playSound(1, 1);	
		    	  }
		    	  

		      }
	    } 
  }
  
  private void UpdateTelaInicial()
  {
	    if (mClique.Ocorrido())
	    {
	    	mTelaInicial.Clique((int) mClique.x(), (int) mClique.y());
	    }
	    // Resultado 1 closes the activity, 2 starts a new game with everything reset, 3 opens the
	    // more-games screen.
	    if (mTelaInicial.Resultado() == 1)
	    {
	    	((Activity)context).finish();
	    }
	    if (mTelaInicial.Resultado() == 2)
	    {
	    	Principal.mControle.ZerarPontosNaJogada();
	    	Principal.mControle.Jogar();
	    	mTextura.MudarCor();
	    	mNumeros.Configurar(0);
	    	mCirculo.Limpar();
	    	mCanhao.Iniciar();
	    	mTiros.Limpar();
	    	mParticulas.Limpar();
	    	mCronometro.Desativar();
		    mCron.Desativar();
		    mTrofeu.Desativar();
		    iniciado = false;
	    }
	    if (mTelaInicial.Resultado() == 3)
	    {
	    	Principal.mControle.MaisJogos();
	    	mTelaMaisJogos.Iniciar();
	    }
	    mTelaInicial.Atualizar();
  }
  
  private void UpdateTelaPausa()
  {
	    if (mClique.Ocorrido())
	    {
	    	mTelaPausa.Clique((int) mClique.x(), (int) mClique.y());
	    }
	    // Resultado 1 returns to the start screen; 2 resumes the frozen objects through Despausar.
	    if (mTelaPausa.Resultado() == 1)
	    {
	    	Principal.mControle.Pontuou();
	    	mTelaInicial.Iniciar();
	    	Principal.mControle.Iniciar();
	    	mParticulas.Limpar();
	    }
	    if (mTelaPausa.Resultado() == 2)
	    {
	    	Principal.mControle.Jogar();
	    	Despausar();
	    }
	    mTelaPausa.Atualizar();
  }
  
  private void UpdateTelaMaisJogos()
  {
	    if (mClique.Ocorrido())
	    {
	    	mTelaMaisJogos.Clique((int) mClique.x(), (int) mClique.y());
	    }
	    // Resultado 1 returns to the start screen; 2 to 4 set Principal.comprar and close the
	    // activity.
	    if (mTelaMaisJogos.Resultado() == 1)
	    {
	    	Principal.mControle.Iniciar();
	    	mTelaInicial.Iniciar();
	    }
	    if (mTelaMaisJogos.Resultado() == 2)
	    {
	    	// comprar is set to 1, 2 or 3, depending on the option, before the activity finishes.
	    	Principal.comprar = 1;
	    	((Activity)context).finish();
	    }
	    if (mTelaMaisJogos.Resultado() == 3)
	    {
	    	Principal.comprar = 2;
	    	((Activity)context).finish();
	    }
	    if (mTelaMaisJogos.Resultado() == 4)
	    {
	    	Principal.comprar = 3;
	    	((Activity)context).finish();
	    }
	    mTelaMaisJogos.Atualizar();
  }
  
  /**
   * Spawns qtd particles at one point, truncating the coordinates to int; a qtd of 0 or less
   * spawns none.
   */
  private void CriarParticula(int qtd, byte tipo, boolean explosao, float x, float y)
  {
      for (i = 0; i < qtd; i++) 
      {
    	  mParticulas.Criar(tipo, explosao, (int) x, (int) y);
      }
  }
  
  /**
   * Freezes the scoring timer, circle, shots and particles, then shows the pause screen.
   */
  public void Pausar()
  {
	  mCronometro.Pausar();
	  mCirculo.Pausar();
	  mTiros.Pausar();
	  mParticulas.Pausar();
	  mTelaPausa.Iniciar();
	  Principal.mControle.Pausar();
	  // Clears the flag that Controle.Pausar raises, so a pause is applied once.
	  Principal.mControle.VerificarPausa();
  }
  
  private void Despausar()
  {
	  mCronometro.Despausar();
	  mCirculo.Despausar();
	  mTiros.Despausar();
	  mParticulas.Despausar();
	  Principal.mControle.Jogar();
  }
  
  /**
   * Releases bitmaps held by the circles, shots and the pause and sound buttons.
   */
  public void DestruirImagens()
  {
	  mCirculo.DestruirImg();
	  mCirculoaz.DestruirImg();
	  mTiros.DestruirImg();
	  mBotaoPausa.DestruirImagens();
	  mBotaoSom.DestruirImagens();
  }
  
  public void Sair()
  {
	  ((Activity)context).finish();
  }
  
  /**
   * Play is painted back to front: background, particles, circle, shots and cannon, then score and
   * buttons on top.
   */
  public void Draw(Canvas c)
  {
	  if (Principal.mControle.Situacao() == 2)
	  {
		  mTextura.draw(c);
		  mParticulas.Draw(c);
		  mCirculo.Draw(c);
		  mTiros.Draw(c);
	      mCanhao.Draw(c);
	      mNumeros.DrawCenter(c);
	      mBotaoPausa.Draw(c);
	      mBotaoCasa.Draw(c);
	      mBotaoSom.Draw(c);
	      mTrofeu.Draw(c);
	  }
	  else if (Principal.mControle.Situacao() == 1)
	  {
		  mTextura.drawTelaInicial(c);
		  mTelaInicial.Draw(c);
	  }
	  else if (Principal.mControle.Situacao() == 3)
	  {
		  mTextura.draw(c);
		  mTelaPausa.Draw(c);
	  }
	  else if (Principal.mControle.Situacao() == 4)
	  {
		  mTextura.draw(c);
		  mTelaMaisJogos.Draw(c);
	  }
	  
  }
  
  /**
   * The cannon is started before Tiros.Configurar so shots take its position as their origin.
   */
  public void Configurar()
  {
	  mCronometro.Configurar(1000);
	  mCron.Configurar(3000);
	  mTextura.MudarCor();
	  Principal.mControle.Iniciar();
	  mTelaInicial.Iniciar();
	  mCirculo.Iniciar();
	  mCanhao.Iniciar();
	  mTiros.Configurar(mCanhao.PosicaoX(), mCanhao.PosicaoY());
	  // The score is centred horizontally and placed at twice its image height from the top.
	  mNumeros.Localizar(Principal.dmx/2, mNumeros.Ty() * 2);
	  mNumeros.Transparencia(150);
	  // The trophy is centred and sits one quarter of its height below the score; with dmx 1080,
	  // Tx 200, score y 100 and Ty 80, it goes to x 440, y 100 + 80 + 20 = 200.
	  mTrofeu.Localizar((Principal.dmx/2 - mTrofeu.Tx()/2), (mNumeros.Posicao_y() + mTrofeu.Ty()) + mTrofeu.Ty()/4 );
	  mTrofeu.LimitesTransparencia(0, 150);
	  mNumeros.Configurar(0);
	  iniciado = false;
  }
  
  /**
   * Resets only the start screen, leaving the game objects untouched.
   */
  public void ConfigurarTelaInicial()
  {
	  mTelaInicial.Iniciar();
  }
  

}
