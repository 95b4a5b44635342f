/*
 * An Android activity on top of PlayingActivity that drives an animated duck character through
 * eight UI modes: default, the Macetas game, five instruments and dance. Every mode button ends in
 * changeUI. It first undoes lastUIMode, which restores that button's image, hides its panels and
 * may chain an exit animation through sueltaInstrumento. It then builds the new mode and stores it
 * in lastUIMode. Inner listener classes carry each button's parameters into changeUI, empiezaBaile
 * or the sound manager. PatoView hooks playAnimation and getNextAnimation to keep the
 * MacetasGameManager singleton and its layers in step with animation names, to toggle instrument
 * buttons and to end the loading splash.
 */
package com.gi.talkingpato;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.gi.adslibrary.AdsLibBinding;
import com.gi.playinglibrary.PlayingActivity;
import com.gi.playinglibrary.PlayingBaseSplash;
import com.gi.playinglibrary.VideoSplashBase;
import com.gi.playinglibrary.core.cacheo.PlayingData;
import com.gi.playinglibrary.core.callback.NextAnimationCallback;
import com.gi.playinglibrary.core.data.AnimationConfig;
import com.gi.playinglibrary.core.data.TouchZone;
import com.gi.playinglibrary.core.listeners.PlayingTouchListener;
import com.gi.playinglibrary.core.listeners.SongListener;
import com.gi.playinglibrary.core.multilayer.LayerManager;
import com.gi.playinglibrary.core.utils.AnimationFactory;
import com.gi.playinglibrary.core.utils.SoundManagerBase;
import com.gi.playinglibrary.core.views.BasicView;
import com.gi.playinglibrary.core.views.BillingDialog;
import com.gi.playinglibrary.interfaces.IPlayingCallback;
import com.gi.talkingpato.data.SongsList;
import com.gi.talkingpato.games.MacetasGameManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Relies on fields declared in PlayingActivity: character is the animated view and sound source,
 * lastUIMode the current mode, and layoutCharacter and plistResId are set here. Premium content is
 * gated on appDesbloqueada, the inverse of getAdsEnabled.
 */
public class Playing extends PlayingActivity
{
	private static final String TAG = Playing.class.getSimpleName();
	/**
	 * Mode codes compared against lastUIMode in changeUI, sueltaInstrumento and the salirDe
	 * helpers. They must stay distinct because they are switch labels. isInstrumentsMode treats
	 * codes 2 to 6 as the instrument group.
	 */
	private static final byte UIMODE_MACETAS = 0;
	private static final byte UIMODE_DEFAULT = 1;
	private static final byte UIMODE_PIANO = 2;
	private static final byte UIMODE_TAMBOR = 3;
	private static final byte UIMODE_MARACAS = 4;
	private static final byte UIMODE_BANJO = 5;
	private static final byte UIMODE_BATERIA = 6;
	private static final byte UIMODE_BAILE = 7;
	//Billing
	private String sku = "pato_premium"; //hay que poner aqui el SKU en Google MarketPlace
	
	String pubKey = "YOUR_BASE64_PUBLIC_KEY";
	
	/**
	 * Marks ad requests as child-directed before anything is cached. It then preloads the
	 * interstitial that getNextAnimation shows when loading ends.
	 */
	@Override
	protected void setAdsConfig() {
		AdSettings.setIsChildDirected(true);
		AdsLibBinding.cacheInterstitial(this);
		setAdsBanner();		
	}

	@Override
	protected boolean showPurchaseButton() {
		return true;
	}
	
	/**
	 * Set to true just before InfoActivity is launched from the info button.
	 */
	private static boolean resumeWithAds = false;
	/**
	 * Static, so it survives new activity instances. getNextAnimation reads it to decide whether a
	 * finished "Loading" animation may end the splash.
	 */
	private static boolean firstStart = true;
	private SongsList songList;
	
	public LinearLayout linearLayoutPurchase;
	public LinearLayout linearLayoutVertical;
	public ImageButton linearLayoutVerticalRight;
	public ImageView imageViewCover;
	private PackageInfo pInfo;
	int version;
	/**
	 * Guards hideViewLoading so the cover fade is set up once. It is set true only in the fade's
	 * onAnimationStart and reset in onCreate.
	 */
	private boolean alreadyCalled;
	private Activity activity;
	/**
	 * The fade-out applied to imageViewCover, built lazily in hideViewLoading.
	 */
	public static Animation splashAnimation;
	/**
	 * Counts how many times "Loading" has finished on first start. At 5, getNextAnimation ends the
	 * splash even when no interstitial is cached.
	 */
	public static int loadingLoops = 0; 
	
	/**
	 * Returns PatoTouchListener, which adds rapid-tap detection on top of the MacetasTouchListener
	 * behaviour.
	 */
	@Override
	protected PlayingTouchListener createTouchListener(BasicView character, Map<String, List<TouchZone>> touchZones)
    {
    	return new PatoTouchListener(character, touchZones);
    }
	
	@Override
	protected void initSplashParams() {
		plistResId = R.raw.plist;
	}
    
    /**
     * Caches the cover, the purchase layout, the vertical menu and the info button so
     * hideViewLoading can reveal them later. Without a connection it shows a dialog and forces the
     * default mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        pInfo = null;
  	    try 
  	    {
  	    	pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
  	    } 
  	    catch (PackageManager.NameNotFoundException e) 
  	    {
  	    	e.printStackTrace();
  	    }
  	    
  	    version = pInfo.versionCode;
  	    alreadyCalled = false;
  	    // The counter is static, so it is reset here to restart the loading-loop limit for each
  	    // new activity.
  	    loadingLoops = 0;
    	imageViewCover = (ImageView)findViewById(R.id.imageViewCover);
    	linearLayoutPurchase = (LinearLayout)findViewById(R.id.linearLayoutPurchase);    	    	    
    	linearLayoutVertical = (LinearLayout)findViewById(R.id.linearLayoutMenuVertical);
    	linearLayoutVerticalRight = (ImageButton)findViewById(R.id.imageButtonInfo);
    	
	    boolean hayConexionInternet = thereIsConnection(this);
	    if (!hayConexionInternet)
	    {	    	
	    	showDialogNoConnection(this);
	    	changeUI(UIMODE_DEFAULT);
	    }
        
    }
    
    @Override
    protected void onResume()
    {
        // Every resume puts all mode buttons back to their idle images and returns to default
        // mode.
        super.onResume();

        resetButtons();
    }

    /**
     * The record button gets its pressed image because default is the selected mode. The final
     * changeUI call only has an effect when another mode was active, in which case it tears that
     * mode down.
     */
    private void resetButtons()
    {
        //Reset boton grabar
        ImageView v = (ImageView) findViewById(R.id.imageButtonGrabar);
        v.setImageResource(R.drawable.boton_principal_pulsado);

        //Reset botones de musica
        v = (ImageView) findViewById(R.id.imageButtonMusic);
        v.setImageResource(R.drawable.boton_musica);

        //Reset boton de macetas
        v = (ImageView) findViewById(R.id.imageButtonMacetas);
        v.setImageResource(R.drawable.boton_macetas);
        
        //Reset boton de baile
        v = (ImageView) findViewById(R.id.imageButtonBaile);
        v.setImageResource(R.drawable.boton_baile);

        changeUI(UIMODE_DEFAULT);
    }
    
    @Override
    protected void initUIElements()
    {
        layoutCharacter = (FrameLayout) findViewById(R.id.frameLayoutPlayer);

        // Set before any changeUI call, so the first switch away from default restores the record
        // button image.
        lastUIMode = UIMODE_DEFAULT;

        // songList receives ten view ids and ten drawable ids in the same order. Index n of one
        // list matches index n of the other.
        songList = new SongsList(this, getButtonsViewIds(), getButtonDrawableResIds());
        
        ImageView btGrabar = (ImageView) findViewById(R.id.imageButtonGrabar);
        btGrabar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changeUI(UIMODE_DEFAULT);
            }
        });

        ImageView btMusic = (ImageView) findViewById(R.id.imageButtonMusic);
        btMusic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {		 
           		 // changeUI(UIMODE_PIANO) also starts a piano entry animation from its own branch
           		 // whenever the mode actually changes.
           		 character.playAnimation("PianoIn");
            	changeUI(UIMODE_PIANO);	   
            }
        });

        ImageView btBaile = (ImageView) findViewById(R.id.imageButtonBaile);
        btBaile.setOnClickListener(new View.OnClickListener() //Boton BAILE
        {
            public void onClick(View v)
            {
            	changeUI(UIMODE_BAILE);	
            }
        });
        
        ImageView btBaile1 = (ImageView) findViewById(R.id.imageButtonBaile1);
        // Arguments are the selected drawable, the animation, the music collection and the song
        // index within that collection. "BaileFree" songs 0 to 2 always play. "BailePremium" songs
        // 0 to 3 play only when appDesbloqueada, as checked in empiezaBaile.
        btBaile1.setOnClickListener(new BaileListener(R.drawable.boton_baile_1_sel, "BaileLadoLado" ,"BaileFree", 0));

        ImageView btBaile2 = (ImageView) findViewById(R.id.imageButtonBaile2);
        btBaile2.setOnClickListener(new BaileListener(R.drawable.boton_baile_2_sel, "BaileCadera" ,"BaileFree", 1));

        ImageView btBaile3 = (ImageView) findViewById(R.id.imageButtonBaile3);
        btBaile3.setOnClickListener(new BaileListener(R.drawable.boton_baile_3_sel, "BaileCharlestone" ,"BaileFree", 2));

        ImageView btBaile4 = (ImageView) findViewById(R.id.imageButtonBaile4);        		
        btBaile4.setOnClickListener(new BaileListener(R.drawable.boton_baile_4_sel, "BaileMoonwalker" ,"BailePremium", 0));

        ImageView btBaile5 = (ImageView) findViewById(R.id.imageButtonBaile5);        		
        btBaile5.setOnClickListener(new BaileListener(R.drawable.boton_baile_5_sel, "BailePicoAtras" ,"BailePremium", 1));

        ImageView btBaile6 = (ImageView) findViewById(R.id.imageButtonBaile6);        		
        btBaile6.setOnClickListener(new BaileListener(R.drawable.boton_baile_6_sel, "BaileCuerpo" ,"BailePremium", 2));

        ImageView btBaile7 = (ImageView) findViewById(R.id.imageButtonBaile7);         		
        btBaile7.setOnClickListener(new BaileListener(R.drawable.boton_baile_7_sel, "BailePataPico" ,"BailePremium", 3));

        
        // Sets the dance button images to the unselected locked or unlocked set before any dance
        // is chosen.
        initButtonBailes();
        
        // Draws every instrument as unlocked at first. initInAppUIElements at the end of this
        // method redraws them from the real unlock state.
        initButtonInstrumentos(true);
        
        ImageView btInfo = (ImageView) findViewById(R.id.imageButtonInfo);
        btInfo.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Playing.this, InfoActivity.class);
                resumeWithAds = true;
                startActivity(intent);
            }
        });

        ImageView piano = (ImageView) findViewById(R.id.imageButtonPiano);
        // Arguments are the mode, the piano name, the sound-list name and whether the instrument
        // needs the unlock. UIMODE_PIANO and UIMODE_BATERIA are open. UIMODE_TAMBOR,
        // UIMODE_MARACAS and UIMODE_BANJO are gated. The same parameters are rebuilt in
        // setInstrumentsListener and must be kept identical there.
        piano.setOnClickListener(new InstrumentoListener(UIMODE_PIANO, "Piano1", "ModePiano", false)); //Boton instrumento PIANO

        ImageView bateria = (ImageView) findViewById(R.id.imageButtonBateria);
        bateria.setOnClickListener(new InstrumentoListener(UIMODE_BATERIA, "PianoPercusion", "ModeBateria", false)); //Boton instrumento Bateria

        ImageView btTambor = (ImageView) findViewById(R.id.imageButtonTambor);
        btTambor.setOnClickListener(new InstrumentoListener(UIMODE_TAMBOR, "PianoBombo", "ModeTambor", true)); //Boton instrumento Tambor

        ImageView btMaracas = (ImageView) findViewById(R.id.imageButtonMaracas);
        btMaracas.setOnClickListener(new InstrumentoListener(UIMODE_MARACAS, "PianoPercusion", "ModeMaracas", true)); //Boton instrumento Maracas

        ImageView btBanjo = (ImageView) findViewById(R.id.imageButtonBanjo);
        btBanjo.setOnClickListener(new InstrumentoListener(UIMODE_BANJO, "Piano1", "ModeBanjo", true)); //Boton instrumento Banjo

        ImageView btMacetas = (ImageView) findViewById(R.id.imageButtonMacetas);
        btMacetas.setOnClickListener(new MacetasListener());
         
        // Applies the unlock state to dance, instrument and song buttons and to the purchase
        // button.
        initInAppUIElements(appDesbloqueada());
    }
    
	 /**
	  * Called from PatoView.playAnimation. Passing false removes the five click listeners so
	  * instrument buttons ignore taps during entry and exit animations. Passing true recreates
	  * them with the same arguments used in initUIElements.
	  */
	 private void setInstrumentsListener(boolean enabled){
	    	//metodo para modificar el on click de los botones de los instrumentos
	    	
	    	ImageView btBanjo = (ImageView) findViewById(R.id.imageButtonBanjo);
	        ImageView btBateria = (ImageView) findViewById(R.id.imageButtonBateria);
	        ImageView btMaracas = (ImageView) findViewById(R.id.imageButtonMaracas);
	        ImageView btPiano = (ImageView) findViewById(R.id.imageButtonPiano);
	        ImageView btTambor = (ImageView) findViewById(R.id.imageButtonTambor);
	        if (enabled){
	        	btPiano.setOnClickListener(new InstrumentoListener(UIMODE_PIANO, "Piano1", "ModePiano", false));
	        	btBateria.setOnClickListener(new InstrumentoListener(UIMODE_BATERIA, "PianoPercusion", "ModeBateria", false));
	        	btMaracas.setOnClickListener(new InstrumentoListener(UIMODE_MARACAS, "PianoPercusion", "ModeMaracas", true));
	           btTambor.setOnClickListener(new InstrumentoListener(UIMODE_TAMBOR, "PianoBombo", "ModeTambor", true));
	        	btBanjo.setOnClickListener(new InstrumentoListener(UIMODE_BANJO, "Piano1", "ModeBanjo", true));
	        } else{
	        	btBanjo.setOnClickListener(null);
	        	btBateria.setOnClickListener(null);
	        	btMaracas.setOnClickListener(null);
	        	btPiano.setOnClickListener(null);
	        	btTambor.setOnClickListener(null);
	        }
	     }
	 
	 /**
	  * When unlocked, song buttons six to ten get their normal backgrounds and the purchase button
	  * and text are hidden. When locked, the purchase button opens a BillingDialog built from the
	  * premium store URL and the premium image resource.
	  */
	 public void initInAppUIElements(boolean appDesbloqueada){
	    	//Poner imagenes correspondientes a la version inapp bloqueada o desbloqueada
		 
		 initButtonBailes();
		 initButtonInstrumentos(appDesbloqueada);
		 
	    	if(appDesbloqueada){
	       		((ImageView) findViewById(R.id.btSeis)).setBackgroundResource(R.drawable.boton_cancion_6);
	    		((ImageView) findViewById(R.id.btSiete)).setBackgroundResource(R.drawable.boton_cancion_7);
	    		((ImageView) findViewById(R.id.btOcho)).setBackgroundResource(R.drawable.boton_cancion_8);
	    		((ImageView) findViewById(R.id.btNueve)).setBackgroundResource(R.drawable.boton_cancion_9);
	    		((ImageView) findViewById(R.id.btDiez)).setBackgroundResource(R.drawable.boton_cancion_10);
	    		
	    		//Se oculta el boton de compra
	    		final View btCompra = findViewById(R.id.imageButtonCompra);
	    		btCompra.setVisibility(View.GONE);
			
				final View txtCompra = findViewById(R.id.textCompra);
				txtCompra.setVisibility(View.GONE);
	    		 
		    } else{
	    		final View btCompra = findViewById(R.id.imageButtonCompra);
	    		btCompra.setClickable(true);
	    		btCompra.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
							BillingDialog billingDialog = new BillingDialog(Playing.this, Playing.this.getMarketUrlPremium(), Playing.this.getResIdImagePremium());
							billingDialog.show();
						}
					} );
		    }
	    	
	 }
 
	
    protected void resetUI()
    {
        changeUI(UIMODE_DEFAULT);
    }
    
    /**
     * Creates the PatoView and passes it the same minimum auto-record amplitude the activity
     * reports. It registers piano setups on the character's sound manager, each pairing a piano
     * name and its key views with a sound-list name. InstrumentoListener and changeUI later select
     * these same names through getGenericPiano and changePianoSoundList.
     */
    protected BasicView initCharacter(String firstAnimationName, int maxFPS, boolean createDoubleBuffer, String directoryName)
    {

        BasicView pato = new PatoView(this, new Handler(), directoryName, firstAnimationName, maxFPS, createDoubleBuffer);
        pato.setMinAutoRecordAmplitude(getMinAutoRecordAmplitude());

        FrameLayout layoutpiano = (FrameLayout) findViewById(R.id.layoutPiano);
        FrameLayout layoutpercusion = (FrameLayout) findViewById(R.id.layoutPercusion);
        SoundManagerBase sm = pato.getSoundManager();
        sm.createPiano("Piano1", layoutpiano, getPianoButtonList(), null, 3, "ModeBanjo");
        sm.createPiano("PianoPercusion", layoutpercusion, getPercusionButtonList(), null, 3, "ModeBateria");
        sm.createPiano("Piano1", layoutpiano, getPianoButtonList(), null, 3, "ModePiano");

        return pato;
    }
    	
    /**
     * The piano and drum-kit images are always reset to "off". The three gated instruments show
     * "off" or "locked" depending on the argument.
     */
    private void initButtonInstrumentos(boolean appDesbloqueada){
    	//cambiar los botones de piano y bateria. Tambor, maracas y banjo segun appDesbloqueada o no
    	((ImageView) findViewById(R.id.imageButtonPiano)).setImageResource(R.drawable.btn_instrumentos_piano_off);
        ((ImageView) findViewById(R.id.imageButtonBateria)).setImageResource(R.drawable.btn_instrumentos_bateria_off);
        
        ImageView btTambor = (ImageView) findViewById(R.id.imageButtonTambor);
        ImageView btMaracas = (ImageView) findViewById(R.id.imageButtonMaracas);
        ImageView btBanjo = (ImageView) findViewById(R.id.imageButtonBanjo);
        
    	if (appDesbloqueada){
    		btTambor.setImageResource(R.drawable.btn_instrumentos_tambor_off);
    		btMaracas.setImageResource(R.drawable.btn_instrumentos_maracas_off);
    		btBanjo.setImageResource(R.drawable.btn_instrumentos_banjo_off);
    	}else {
    		btTambor.setImageResource(R.drawable.btn_instrumentos_tambor_locked);
    		btMaracas.setImageResource(R.drawable.btn_instrumentos_maracas_locked);
    		btBanjo.setImageResource(R.drawable.btn_instrumentos_banjo_locked);
        	
    	}
    		
    }
    
    /**
     * Resets all seven dance buttons to the unselected image. empiezaBaile calls this before
     * highlighting the chosen button, so only one dance stays highlighted. Buttons 4 to 7 use the
     * locked image unless appDesbloqueada.
     */
    private void initButtonBailes()
    {
    	((ImageView) findViewById(R.id.imageButtonBaile1)).setImageResource(R.drawable.boton_baile_1);
        ((ImageView) findViewById(R.id.imageButtonBaile2)).setImageResource(R.drawable.boton_baile_2);
        ((ImageView) findViewById(R.id.imageButtonBaile3)).setImageResource(R.drawable.boton_baile_3);

        ImageView btBaile4 = (ImageView) findViewById(R.id.imageButtonBaile4);
        ImageView btBaile5 = (ImageView) findViewById(R.id.imageButtonBaile5);
        ImageView btBaile6 = (ImageView) findViewById(R.id.imageButtonBaile6);
        ImageView btBaile7 = (ImageView) findViewById(R.id.imageButtonBaile7);

        if (appDesbloqueada())
        {
        	btBaile4.setImageResource(R.drawable.boton_baile_4);
        	btBaile5.setImageResource(R.drawable.boton_baile_5);
        	btBaile6.setImageResource(R.drawable.boton_baile_6);
        	btBaile7.setImageResource(R.drawable.boton_baile_7);
        }
        else
        {
        	btBaile4.setImageResource(R.drawable.boton_baile_4_bloqueado);
        	btBaile5.setImageResource(R.drawable.boton_baile_5_bloqueado);
        	btBaile6.setImageResource(R.drawable.boton_baile_6_bloqueado);
        	btBaile7.setImageResource(R.drawable.boton_baile_7_bloqueado);
        }
    }
        
    /**
     * The app counts as unlocked exactly when ads are disabled.
     */
    private boolean appDesbloqueada(){
		return !getAdsEnabled();
	}
    
    /**
     * Returns without doing anything when uiMode equals lastUIMode, so repeated clicks on the
     * active mode do nothing here. The first switch tears down the old mode and the second builds
     * the new one. lastUIMode is updated only at the end because the salirDe helpers and
     * sueltaInstrumento read it as the mode being left. Example, UIMODE_PIANO to UIMODE_MARACAS:
     * salirDeInstrumento hides the piano and numbers and plays "PianoOut___AUX" chained to
     * "MaracasIn". The maracas branch then lights its button and calls ocultaPiano again because
     * lastUIMode is still UIMODE_PIANO.
     */
    public void changeUI(int uiMode)
    {
    	ImageView btmusic_sel = null;
    	ImageView btpiano = null;
    	ImageView bttambor = null;
    	ImageView btmaracas = null;
    	ImageView btbanjo = null;
    	ImageView btbateria = null;
    	ImageView btbaile = null;
    	ImageView btgrabar = null;
    	ImageView btmacetas =null;
    	
    	if(lastUIMode != uiMode)
    	{
    		switch (lastUIMode)
        	{
        		case UIMODE_BAILE:
        			btbaile = ((ImageView) findViewById(R.id.imageButtonBaile));
        			btbaile.setImageResource(R.drawable.boton_baile);
        			
        			// Leaving dance hides the dance menu and stops the background music started by
        			// empiezaBaile.
        			ocultaBailes();
        			character.getSoundManager().stopBackgroundMusic();
        			break;
        		case UIMODE_BANJO:
       				// salirDeInstrumento resets every instrument image through
       				// initButtonInstrumentos, and the next line then sets this button to "off".
       				salirDeInstrumento(uiMode);
       				
        			btbanjo = (ImageView) findViewById(R.id.imageButtonBanjo);       					       				
       				btbanjo.setImageResource(R.drawable.btn_instrumentos_banjo_off);
        			break;
        		case UIMODE_BATERIA:
       				// UIMODE_BATERIA and UIMODE_MARACAS use the percussion panel, so they leave
       				// through salirDePercusion. The other instrument modes leave through
       				// salirDeInstrumento.
       				salirDePercusion(uiMode);
       				
        			btbateria = (ImageView) findViewById(R.id.imageButtonBateria);
        			btbateria.setImageResource(R.drawable.btn_instrumentos_bateria_off);
        			break;
        		case UIMODE_MACETAS:
        			btmacetas = (ImageView) findViewById(R.id.imageButtonMacetas);
        			btmacetas.setImageResource(R.drawable.boton_macetas);
        			
        			// Leaving the Macetas mode ends any running game.
        			MacetasGameManager.getInstance().end(false);
        			break;
        		case UIMODE_DEFAULT:
        			btgrabar = (ImageView) findViewById(R.id.imageButtonGrabar);
        			btgrabar.setImageResource(R.drawable.boton_principal);
        			break;
        		case UIMODE_TAMBOR:
       				salirDeInstrumento(uiMode);
       				
        			bttambor = (ImageView) findViewById(R.id.imageButtonTambor);       					       				
       				bttambor.setImageResource(R.drawable.btn_instrumentos_tambor_off);
        			break;
        		case UIMODE_MARACAS:
       				salirDePercusion(uiMode);
       				
        			btmaracas = (ImageView) findViewById(R.id.imageButtonMaracas);       					       				
       				btmaracas.setImageResource(R.drawable.btn_instrumentos_maracas_off);
        			break;
        		case UIMODE_PIANO:
       				salirDeInstrumento(uiMode);
       				
        			btpiano = (ImageView) findViewById(R.id.imageButtonPiano);       				
       				btpiano.setImageResource(R.drawable.btn_instrumentos_piano_off);
        			break;
        	}
        	switch(uiMode)
        	{
    			case UIMODE_BAILE:
    				//Animacion(es) al modo respectivo
    				btbaile = ((ImageView) findViewById(R.id.imageButtonBaile));
    				btbaile.setImageResource(R.drawable.boton_baile_sel);
    				
    				ImageView btBaile1 = (ImageView) findViewById(R.id.imageButtonBaile1);
    				
    				muestraBailes();
    				
    				// Entering dance starts the first free dance at once and highlights button 1.
    				empiezaBaile(btBaile1,R.drawable.boton_baile_1_sel, "BaileLadoLado" ,"BaileFree", 0);
    			break;
    			
    			case UIMODE_BANJO:
    				//Animacion(es) al modo respectivo
    				btmusic_sel = (ImageView) findViewById(R.id.imageButtonMusic);
    				btmusic_sel.setImageResource(R.drawable.boton_musica_sel);
    				
    		       btbanjo = (ImageView) findViewById(R.id.imageButtonBanjo);
	   				// Banjo shares the piano panel with piano mode, so the piano and numbers are
	   				// only shown when coming from another mode.
	   				if(lastUIMode != UIMODE_PIANO)
	   				{
	   					muestraPiano();
	   					muestraNumeros();	
	   				}
	   				
	   				// The instrument menu animates in only when arriving from a non-instrument
	   				// mode. Between instruments it is already visible.
	   				if(!isInstrumentsMode(lastUIMode))
	   				{
	   					muestraInstrumentos();
	   				}
	   				
	   				btbanjo.setImageResource(R.drawable.btn_instrumentos_banjo_on);
	   				// The ten song buttons are rebound so that songs play on the instrument now
	   				// active.
	   				associateListenersToMusicNumberButtons("Piano1");
       			break;
    			
    			case UIMODE_BATERIA:
    				//Animacion(es) al modo respectivo
    				btmusic_sel = (ImageView)findViewById(R.id.imageButtonMusic);
    				btmusic_sel.setImageResource(R.drawable.boton_musica_sel);
    				
    				btbateria = (ImageView)findViewById(R.id.imageButtonBateria);
    				btbateria.setImageResource(R.drawable.btn_instrumentos_bateria_on);
    				
    				// The drum kit replaces the piano panel, so the panel shown by piano or banjo
    				// is hidden before the percussion panel appears.
    				if(lastUIMode == UIMODE_PIANO || lastUIMode == UIMODE_BANJO )
	   				{
	   					ocultaPiano();
	   				}
    				
    				if(lastUIMode != UIMODE_BATERIA)
	   				{
	   					muestraPercusion();
	   				}	   				
    				
    				associateListenersToMusicNumberButtons("PianoPercusion");
    			break;
    			
    			case UIMODE_TAMBOR:
    				//Animacion(es) al modo respectivo
    				btmusic_sel = (ImageView)findViewById(R.id.imageButtonMusic);
    	       		 btmusic_sel.setImageResource(R.drawable.boton_musica_sel);
    	       		 
    				bttambor = (ImageView)findViewById(R.id.imageButtonTambor);
    				bttambor.setImageResource(R.drawable.btn_instrumentos_tambor_on);    				
    				
    				// Coming from piano or banjo, the piano, numbers and instrument menu are
    				// already on screen. Any other origin shows all three.
    				if(lastUIMode != UIMODE_PIANO && lastUIMode != UIMODE_BANJO)
   					{
   						muestraPiano();
   						muestraNumeros();
   						muestraInstrumentos();
    				}
    				associateListenersToMusicNumberButtons("Piano1");
    			break;
    			
    			case UIMODE_MACETAS:
    				//Animacion(es) al modo respectivo
    				btmacetas = (ImageView) findViewById(R.id.imageButtonMacetas);
    				btmacetas.setImageResource(R.drawable.boton_macetas_sel);

    				// The game mode clears every panel at once. Its entry animation is started by
    				// MacetasListener after this call returns.
    				ocultaTodo();   				
    			break;
    			
    			case UIMODE_DEFAULT:
    				//Animacion(es) al modo respectivo
    				btgrabar = (ImageView)findViewById(R.id.imageButtonGrabar);
    				btgrabar.setImageResource(R.drawable.boton_principal_pulsado);
    				
    				//Esto borra todo(s)
    				ocultaTodo();

    				//Esto resetea el pato
    				character.playAnimation("Idle");
    			break;

    			case UIMODE_PIANO:
    				//Animacion(es) al modo respectivo
    				btmusic_sel = (ImageView)findViewById(R.id.imageButtonMusic);
    	       		 btmusic_sel.setImageResource(R.drawable.boton_musica_sel);
    	       		 
    	       		 btpiano = (ImageView)findViewById(R.id.imageButtonPiano);
    	       		btpiano.setImageResource(R.drawable.btn_instrumentos_piano_on);

   	    					if(lastUIMode != UIMODE_BANJO)
   	    					{
   	    						muestraPiano();
   	    						muestraNumeros();	
   	    					}
    	 					
    	 					if(!isInstrumentsMode(lastUIMode))
    	 					{
    	 						muestraInstrumentos();
    	 					}
    	    				
    	    				// The piano and its sound list are selected here as well, because the
    	    				// music button reaches this branch without going through
    	    				// InstrumentoListener.
    	    				SoundManagerBase sm = character.getSoundManager();
    	    				sm.getGenericPiano("Piano1");
    	    				sm.changePianoSoundList("ModePiano");
    	    				
    	    				// Leaving the flower pots plays "MacetasOut" and chains "PianoIn" after
    	    				// it instead of cutting straight to the piano.
    	    				if(lastUIMode == UIMODE_MACETAS)//Es decir estabamos en macetas
    	    				{
    	    					character.playAnimation("MacetasOut", new NextAnimationCallback(character,"PianoIn"));
    	    				}
    	    				else {
    	    					character.playAnimation("PianoIn");
    	    				}
    	    				
    	    				associateListenersToMusicNumberButtons("Piano1");
    	       			break;
    	       			
    			case UIMODE_MARACAS:
    				//Animacion(es) al modo respectivo
    				btmusic_sel = (ImageView)findViewById(R.id.imageButtonMusic);
    	       		 btmusic_sel.setImageResource(R.drawable.boton_musica_sel);
    	       		 
    				btmaracas = (ImageView)findViewById(R.id.imageButtonMaracas);
    				btmaracas.setImageResource(R.drawable.btn_instrumentos_maracas_on);
    				
    				// Maracas hides whichever panel the previous mode left visible. No song
    				// buttons are rebound in this branch.
    				if(lastUIMode == UIMODE_BATERIA)
	   				{
	   					ocultaPercusion();
	   				}else if(lastUIMode == UIMODE_PIANO || lastUIMode == UIMODE_BANJO)
	   				{
	   					ocultaPiano();
	   				}
    			break;
        	}
        	
        	// Stored only after both switches, so the teardown above always sees the mode being
        	// left.
        	lastUIMode = uiMode;
    	}
    }
    
    /**
     * True for the five instrument codes 2 to 6. Default, Macetas and dance are false.
     */
    private boolean isInstrumentsMode(int uiMode)
    {
    	return uiMode == UIMODE_PIANO || uiMode == UIMODE_BATERIA || uiMode == UIMODE_TAMBOR || uiMode == UIMODE_MARACAS || uiMode == UIMODE_BANJO;
    }

    @Override
	protected String getMarketUrl() {
		return "https://play.google.com/store/apps/details?id=com.gi.talkingpato&";
	}

	@Override
	protected String getMarketUrlPremium() {
		return "https://play.google.com/store/apps/details?id=com.gi.talkingpatopremium" ;
	}

	@Override
	protected boolean getPushEnabled() {
		return true;
	}

	@Override
	protected boolean hasCompressedFiles() {
		return true;
	}

	@Override
	protected boolean hasExpansionApk() {
		return false;
	}

	@Override
	protected String getDirectoryName() {
		return ".TalkingPato";
	}

	@Override
	protected boolean hasWakeLockEnabled() {
		return false;
	}

	@Override
	protected Integer getMinAutoRecordAmplitude() {
		// initCharacter also hands this value to the PatoView through setMinAutoRecordAmplitude.
		return 20000;
	}

	@Override
	protected String getWebTabUrl() {
		return null;
	}

	@Override
	protected Integer getDefaultDataFcID() {
		return null;
	}
	
	@Override
	protected boolean hasTapTapKidTab() {
		return false;
	}

	@Override
	protected boolean hasTalkingToysTab() {
		return false;
	}

	@Override
	protected boolean getMarketReferencesEnabled() {
		return true;
	}

	/**
	 * Returns true here, so appDesbloqueada is false and every gated dance, instrument and song
	 * stays locked.
	 */
	@Override
	protected boolean getAdsEnabled() {
		return true;
	}

	@Override
	protected Integer getResIdImagePremium() {
		return R.drawable.billing_img_pato;
	}
	
	@Override
	protected PlayingBaseSplash.Store getStore() {
		return PlayingBaseSplash.Store.Google;
	}
	
	/**
	 * Song-button listener. songNum indexes the songs, and keyIdentifierType is "chords" for every
	 * button bound by associateListenersToMusicNumberButtons.
	 */
	public class SongMTXListener extends SongListener
    {
        private String keyIdentifierType;

        public SongMTXListener(BasicView character, SongsList songList, String pianoName, int songNum, int pressedResId, String keyIdentifierType, boolean lockedByInApp)
        {
            super(character, songList, pianoName, songNum, pressedResId, lockedByInApp);
            this.keyIdentifierType = keyIdentifierType;
        }

        @Override
        protected void djSpinThatShit(SoundManagerBase soundM)
        {
        	// Gated songs stay silent unless the app is unlocked. Open songs always play through
        	// the sound manager's playSong.
        	if(!this.lockedByInApp || appDesbloqueada())
        	{
        		soundM.playSong(songsCollectionName, songNum, keyIdentifierType, null, true);
        	}        	
        }
    }

	/**
	 * Gated instruments ignore clicks while locked. When allowed, changeUI runs first and then the
	 * named piano and sound list are selected. Clicking the already-active instrument skips
	 * changeUI but still reselects its piano.
	 */
	public class InstrumentoListener implements View.OnClickListener
	{
		private byte uiMode;
		private String pianoMode;
		private String pianoName;
		private boolean isLockedByInApp;

		public InstrumentoListener(byte uiMode, String pianoName, String pianoMode, boolean lockedByInApp)
		{
			this.uiMode = uiMode;
			this.pianoMode = pianoMode;
			this.pianoName = pianoName;
			this.isLockedByInApp = lockedByInApp;
		}
		
		public void onClick(View v) 
		{
			if(!this.isLockedByInApp || appDesbloqueada())
			{
				//Esto evita la activacion del instrumento bloqueado cuando el appDesbloqueada va a false
				
				changeUI(uiMode);
				character.getSoundManager().getGenericPiano(pianoName);
				character.getSoundManager().changePianoSoundList(pianoMode);
			}
		}	
	}

	/**
	 * Passes the clicked view to empiezaBaile so that exact button receives the selected drawable.
	 */
	public class BaileListener implements View.OnClickListener
	{
		private String animationName;
		private String musicCollectionName;
		private int songNum;
		private int drawableId;

		public BaileListener(int drawableId, String animationName, String musicCollectionName, int songNum)
		{
			this.animationName = animationName;
			this.musicCollectionName = musicCollectionName;
			this.songNum = songNum;
			this.drawableId = drawableId;
		}
		
		public void onClick(View v) 
		{
			empiezaBaile((ImageView) v, this.drawableId,animationName, musicCollectionName, songNum);
		}	
	}	

    /**
     * Ignored while a game runs. Otherwise it switches to the Macetas mode and plays "MacetasIn".
     * The game itself starts later, when getNextAnimation sees "MacetasReposoInit".
     */
    public class MacetasListener implements View.OnClickListener
    {

        public void onClick(View view)
        {
        	if(!MacetasGameManager.getInstance().isStarted())
        	{
        		changeUI(UIMODE_MACETAS);

        		character.playAnimation("MacetasIn");
        	}            
        }
    }

    /**
     * Starts the game only if it is not already running, and returns false.
     */
    public class IniciaMacetasCallback implements IPlayingCallback
    {
        public boolean callback()
        {
        	if(!MacetasGameManager.getInstance().isStarted())
        	{
        		MacetasGameManager.getInstance().start(Playing.this, character);
        	}
        	return false;
        }
    }
    
    /**
     * Outside the game, taps closer together than MAX_TOUCH_INTERVAL milliseconds are counted.
     * Once the count reaches MAX_CONSECUTIVES_FAST_TOUCHES, the "Locura" animation replaces the
     * normal touch reaction. While the game runs, every touch goes to the superclass and the
     * counters are left alone.
     */
    public class PatoTouchListener extends MacetasTouchListener
    {
    	private static final String ANIM_LOCURA = "Locura";
    	/**
    	 * Number of taps so far in the current quick burst. It is reset when a gap reaches 300 ms
    	 * or when "Locura" plays.
    	 */
    	int consecutivesTouches = 0;
        long lastTouchTime = 0;
    	
        private static final int MAX_CONSECUTIVES_FAST_TOUCHES = 2;
        private static final int MAX_TOUCH_INTERVAL = 300;
        
		public PatoTouchListener(BasicView character, Map<String, List<TouchZone>> touchZones)
		{
			super(character, touchZones);
		}
		
		protected void runAnimation(TouchZone z, boolean isAngryAnimation, boolean newTouches)
		{
			
            boolean runAnimation = true;
			
			if(!MacetasGameManager.getInstance().isStarted())
			{
	            // Example with lastTouchTime starting at 0: a tap at t reads as a slow tap and
	            // resets the count. Taps at t+100 and t+200 raise it to 1 and then 2. The third
	            // tap therefore plays "Locura" and the count returns to 0.
	            long currentTouchTime = System.currentTimeMillis();
	            
	            if(currentTouchTime - lastTouchTime < MAX_TOUCH_INTERVAL) 
	            {
	                consecutivesTouches++;

	                if(consecutivesTouches >= MAX_CONSECUTIVES_FAST_TOUCHES)
	                {
	                    runAnimation = false;
	                }
	            }
	            else
	            {
	                consecutivesTouches = 0;
	            }

	            // Updated on every counted tap, so the interval is measured from the previous tap
	            // even when that tap triggered "Locura".
	            lastTouchTime = currentTouchTime;
            }
			
			if(runAnimation)
			{
				super.runAnimation(z, isAngryAnimation, newTouches);
			}
			else
			{
	             character.playAnimation(ANIM_LOCURA);

	             consecutivesTouches = 0;
			}
		}
    }
    
    /**
     * An inner class, so it can reach the activity's character, getAdsEnabled, hideViewLoading and
     * setInstrumentsListener.
     */
    public class PatoView extends BasicView
    {

        public PatoView(Activity context, Handler h, String firstAnimationName, int maxFPS, boolean createDoubleBuffer)
        {
            super(context, h, firstAnimationName, R.drawable.player_00000, maxFPS, createDoubleBuffer);
        }

        public PatoView(Activity context, Handler h, String directoryName, String firstAnimationName, int maxFPS, boolean createDoubleBuffer)
        {
            super(context, h, directoryName, firstAnimationName, R.drawable.player_00000, maxFPS, createDoubleBuffer);
        }

        /**
         * Every id starting with "Macetas" refreshes the game layers, but only when the layer
         * manager returns a list of enabled post layers. "MacetasIlumina" ids also enable the pot
         * layer for their colour, so "MacetasIluminaAzulRiega" enables "MacetaAzul". Any other id
         * ends a running game or, if none runs, clears the plant layers. The animation is started
         * only after this layer work.
         */
        public void playAnimation(String id, IPlayingCallback callback)
        {
       		if(id.startsWith("Macetas"))
       		{
       			Log.d(TAG, "Actualizando Capas Juego Macetas");
       			LayerManager layerManager = character.getLayerManager();

       			if (layerManager != null)
       			{
	       			List<String> postLayers = layerManager.getEnabledPostLayers();

	       			if (postLayers != null)
	       			{
	       				MacetasGameManager.getInstance().updateLayers();
	       			}
       			}

           		if(id.startsWith("MacetasIlumina"))
           		{
           			Log.d(TAG, "Poniendo Capas Juego Macetas");
           			
           			String capa = "";
           			
           			if (id.equals("MacetasIluminaAmarilla") || id.equals("MacetasIluminaAmarillaRiega") || id.equals("MacetasIluminaAmarillaTouch"))
           			{
                   		capa = "MacetaAmarilla";
           			}
           			else if (id.equals("MacetasIluminaAzul") || id.equals("MacetasIluminaAzulRiega") || id.equals("MacetasIluminaAzulTouch"))
           			{
                   		capa = "MacetaAzul";
           			}
           			else if (id.equals("MacetasIluminaVerde") || id.equals("MacetasIluminaVerdeRiega") || id.equals("MacetasIluminaVerdeTouch"))
           			{
                   		capa = "MacetaVerde";
           			}
           			else if (id.equals("MacetasIluminaRoja") || id.equals("MacetasIluminaRojaRiega") || id.equals("MacetasIluminaRojaTouch"))
           			{
                   		capa = "MacetaRoja";
           			}

           			Log.d(TAG, "Capas -> " + capa);
           			character.getLayerManager().enablePostLayer(capa);
           		}
       		}
       		else
       		{
       			if(MacetasGameManager.getInstance().isStarted())
       			{

       				Log.d(TAG, "Terminando Juego Macetas");
       				MacetasGameManager.getInstance().end(false);
       			}
       			else
       			{
       				MacetasGameManager.getInstance().cleanPlantsLayers();
       			}
       		}

            super.playAnimation(id, callback);

            //Los botones de instrumentos no responden durante las animaciones de entrada y salida
            if(id.endsWith("AUX") || id.endsWith("Out") || id.endsWith("In"))
    		{
        		Playing.this.setInstrumentsListener(false);
    		}
    		else
    		{
    			Playing.this.setInstrumentsListener(true);
    		}
        }

        /**
         * Decides what follows a finished animation. A null result leaves the choice to the code
         * calling this method.
         */
        protected String getNextAnimation(String previousAnimationName)
        {
            String nextAnimation = null;

            // On first start, each finished "Loading" adds a loop. With ads disabled, loading ends
            // at once in "Idle". With ads enabled, it ends once an interstitial is cached or after
            // the fifth loop, and the cached interstitial is shown first. Until then control falls
            // through to the superclass's choice.
            if(Playing.firstStart && previousAnimationName.equals("Loading"))
            {
                loadingLoops++;

          		if(!getAdsEnabled())
          		{
          			Playing.this.hideViewLoading();
          			return "Idle";
          		}
          		else if (AdsLibBinding.isInterstitialCached() || loadingLoops >= 5)
          		{
          			if(getAdsEnabled())
          			{
          				AdsLibBinding.showCachedInterstitial(Playing.this);
          				
          			}
          			nextAnimation = "Idle";
          			Playing.this.hideViewLoading();
          			
          			return nextAnimation;
          		}
          		
            }

            // After a coloured pot animation during a game, the plants are updated before the
            // default next animation is chosen.
            if((previousAnimationName.equals("MacetasAmarilla") || previousAnimationName.equals("MacetasAzul") || previousAnimationName.equals("MacetasRoja") || previousAnimationName.equals("MacetasVerde"))
            		&& MacetasGameManager.getInstance().isStarted())
            {
            	MacetasGameManager.getInstance().updatePlants();
            	nextAnimation = super.getNextAnimation(previousAnimationName);
            }
            else if(previousAnimationName.equals("MacetasReposoInit"))
            {
            	// "MacetasReposoInit" starts the game and leaves nextAnimation null.
            	if(!MacetasGameManager.getInstance().isStarted())
            	{
            		MacetasGameManager.getInstance().start(Playing.this, character);
            	}
            }
            else
            {
                nextAnimation = super.getNextAnimation(previousAnimationName);      		
            }

      		// Runs on every path. The alreadyCalled guard in hideViewLoading turns later calls
      		// into no-ops once the fade has started.
      		Playing.this.hideViewLoading();    		

            return nextAnimation;
        }
    }
    
    /**
     * Only fills the activity field with this activity when it is still null.
     */
    private void muestraPato()
    {
    	if(activity == null)
    	{
    		activity = Playing.this;
    	}
    }
    
    /**
     * If any cached view is null, all four are looked up again. The fade is prepared only while
     * the cover is shown. alreadyCalled becomes true only when the fade actually starts, not when
     * it is built.
     */
    private void hideViewLoading()
    {    	
    	if(!alreadyCalled)
    	{
    		if(imageViewCover == null || linearLayoutVertical == null || linearLayoutPurchase == null || linearLayoutVerticalRight == null)
    		{
    			imageViewCover = (ImageView) findViewById(R.id.imageViewCover);
    	    	linearLayoutPurchase = (LinearLayout)findViewById(R.id.linearLayoutPurchase);
    	    	linearLayoutVertical = (LinearLayout)findViewById(R.id.linearLayoutMenuVertical);
    	    	linearLayoutVerticalRight = (ImageButton)findViewById(R.id.imageButtonInfo);
    		}
    		
    		if(imageViewCover.isShown())
    		{
	    		// Fades the cover from fully opaque to transparent over 5000 ms. setFillAfter
	    		// keeps it transparent until onAnimationEnd removes it with GONE.
	    		splashAnimation = new AlphaAnimation(1, 0); 
	    		splashAnimation.setDuration(5000); 
	    		splashAnimation.setFillAfter(true);
	    		splashAnimation.setRepeatCount(0);
	    		splashAnimation.setRepeatMode(0);
	    		splashAnimation.setAnimationListener(new Animation.AnimationListener() 
	    		{
	    			public void onAnimationStart(Animation animation)
	    			{
	    				alreadyCalled = true;		            	
	    			}

	    			public void onAnimationEnd(Animation animation)
	    			{	            	 
	    				imageViewCover.setVisibility(View.GONE);
	    				imageViewCover.invalidate();		            	
	    			}

	    			public void onAnimationRepeat(Animation animation){}
	    		});
	    		
	    		// The purchase layout, the vertical menu and the info button are made visible in
	    		// the same posted step that attaches the fade. The menus therefore appear as the
	    		// cover starts to fade.
	    		runOnUiThread(new Runnable() 
	    		{
		 			 public void run() 
		 			 {
		 				 if(getStore().equals(VideoSplashBase.Store.Google))
		 				 {
		 					muestraPato();
		 				 }

	 		            linearLayoutPurchase.setVisibility(View.VISIBLE);
 		    			linearLayoutPurchase.invalidate();

 		    			linearLayoutVertical.setVisibility(View.VISIBLE);
 		    			linearLayoutVertical.invalidate();  
 		    			
 		    			linearLayoutVerticalRight.setVisibility(View.VISIBLE);
 		    			linearLayoutVerticalRight.invalidate();  

 		                imageViewCover.setAnimation(splashAnimation);
		 			 }
	    		});
    		}
    	}

		
    }
    
    /**
     * Rebinds all ten song buttons to the given piano name. Song indexes 0 to 9 follow the order
     * of getButtonsViewIds. The first five songs are open and the last five carry the unlock gate
     * checked in SongMTXListener.
     */
    private void associateListenersToMusicNumberButtons(String instrument)
	{
		((ImageButton)findViewById(R.id.btUno)).setOnClickListener(new SongMTXListener(this.character, this.songList, instrument, 0, R.drawable.boton_cancion_1_pulsado, "chords", false));
		((ImageButton)findViewById(R.id.btDos)).setOnClickListener(new SongMTXListener(this.character, this.songList, instrument, 1, R.drawable.boton_cancion_2_pulsado, "chords", false));
		((ImageButton)findViewById(R.id.btTres)).setOnClickListener(new SongMTXListener(character, songList, instrument, 2, R.drawable.boton_cancion_3_pulsado, "chords", false));
		((ImageButton)findViewById(R.id.btCuatro)).setOnClickListener(new SongMTXListener(character, songList, instrument, 3, R.drawable.boton_cancion_4_pulsado, "chords", false));
		((ImageButton)findViewById(R.id.btCinco)).setOnClickListener(new SongMTXListener(character, songList, instrument, 4, R.drawable.boton_cancion_5_pulsado, "chords", false));
		//Canciones bloqueadas salvo en la version premium
		((ImageButton)findViewById(R.id.btSeis)).setOnClickListener(new SongMTXListener(character, songList, instrument, 5, R.drawable.boton_cancion_6_pulsado, "chords", true));
		((ImageButton)findViewById(R.id.btSiete)).setOnClickListener(new SongMTXListener(character, songList, instrument, 6, R.drawable.boton_cancion_7_pulsado, "chords", true));
		((ImageButton)findViewById(R.id.btOcho)).setOnClickListener(new SongMTXListener(character, songList, instrument, 7, R.drawable.boton_cancion_8_pulsado, "chords", true));
		((ImageButton)findViewById(R.id.btNueve)).setOnClickListener(new SongMTXListener(character, songList, instrument, 8, R.drawable.boton_cancion_9_pulsado, "chords", true));
		((ImageButton)findViewById(R.id.btDiez)).setOnClickListener(new SongMTXListener(character, songList, instrument, 9, R.drawable.boton_cancion_10_pulsado, "chords", true));
	}

	/**
	 * Returns ten entries aligned index by index with getButtonsViewIds. When locked, the last
	 * five all use the same locked image.
	 */
	private List<Integer> getButtonDrawableResIds()
	{
		List<Integer> buttonResIds = new ArrayList<Integer>();

		buttonResIds.add(R.drawable.boton_cancion_1);
		buttonResIds.add(R.drawable.boton_cancion_2);
		buttonResIds.add(R.drawable.boton_cancion_3);
		buttonResIds.add(R.drawable.boton_cancion_4);
        buttonResIds.add(R.drawable.boton_cancion_5);
        
        if (appDesbloqueada())
        {
	        buttonResIds.add(R.drawable.boton_cancion_6);
		    buttonResIds.add(R.drawable.boton_cancion_7);
		    buttonResIds.add(R.drawable.boton_cancion_8);
		    buttonResIds.add(R.drawable.boton_cancion_9);
	        buttonResIds.add(R.drawable.boton_cancion_10);
        }
        else
        {
            buttonResIds.add(R.drawable.boton_cancion_bloqueada);
            buttonResIds.add(R.drawable.boton_cancion_bloqueada);
            buttonResIds.add(R.drawable.boton_cancion_bloqueada);
            buttonResIds.add(R.drawable.boton_cancion_bloqueada);
            buttonResIds.add(R.drawable.boton_cancion_bloqueada);
        }
	        
		return buttonResIds;
	}

	private List<Integer> getButtonsViewIds()
	{
		List<Integer> idList = new ArrayList<Integer>();

		idList.add(R.id.btUno);
		idList.add(R.id.btDos);
		idList.add(R.id.btTres);
		idList.add(R.id.btCuatro);
		idList.add(R.id.btCinco);
		idList.add(R.id.btSeis);
		idList.add(R.id.btSiete);
		idList.add(R.id.btOcho);
		idList.add(R.id.btNueve);
		idList.add(R.id.btDiez);

		return idList;
	}

	/**
	 * The five percussion keys handed to the "PianoPercusion" setup in initCharacter.
	 */
	private List<ImageView> getPercusionButtonList()
    {
        List<ImageView> list = new ArrayList<ImageView>();
        list.add((ImageView) findViewById(R.id.ibtTecla01));
        list.add((ImageView) findViewById(R.id.ibtTecla02));
        list.add((ImageView) findViewById(R.id.ibtTecla03));
        list.add((ImageView) findViewById(R.id.ibtTecla04));
        list.add((ImageView) findViewById(R.id.ibtTecla05));
        
        return list;
    }

    /**
     * The thirteen keys shared by both "Piano1" setups in initCharacter.
     */
    private List<ImageView> getPianoButtonList()
    {
        List<ImageView> list = new ArrayList<ImageView>();
        list.add((ImageView) findViewById(R.id.ibtTecla1));
        list.add((ImageView) findViewById(R.id.ibtTecla2));
        list.add((ImageView) findViewById(R.id.ibtTecla3));
        list.add((ImageView) findViewById(R.id.ibtTecla4));
        list.add((ImageView) findViewById(R.id.ibtTecla5));
        list.add((ImageView) findViewById(R.id.ibtTecla6));
        list.add((ImageView) findViewById(R.id.ibtTecla7));
        list.add((ImageView) findViewById(R.id.ibtTecla8));
        list.add((ImageView) findViewById(R.id.ibtTecla9));
        list.add((ImageView) findViewById(R.id.ibtTecla10));
        list.add((ImageView) findViewById(R.id.ibtTecla11));
        list.add((ImageView) findViewById(R.id.ibtTecla12));
        list.add((ImageView) findViewById(R.id.ibtTecla13));
        return list;
    }

    /**
     * Cancels running animations and hides six panels immediately, with no exit animation. It is
     * used when entering the default or Macetas mode.
     */
    private void ocultaTodo()
    {
    	View layoutAnimalesView = findViewById(R.id.layoutAnimales);
    	layoutAnimalesView.clearAnimation();
    	layoutAnimalesView.setVisibility(View.GONE);
    	
    	View layoutInstrumentosView = findViewById(R.id.linearLayoutMenuInstrumentos);
    	layoutInstrumentosView.clearAnimation();
    	layoutInstrumentosView.setVisibility(View.GONE);
    	
    	View layoutNumerosView = findViewById(R.id.linearNumeros);
    	layoutNumerosView.clearAnimation();
    	layoutNumerosView.setVisibility(View.GONE);
    	
    	View layoutPianoView = findViewById(R.id.layoutPiano);
    	layoutPianoView.clearAnimation();
    	layoutPianoView.setVisibility(View.GONE);
    	
    	View layoutPercusionView = findViewById(R.id.layoutPercusion);
    	layoutPercusionView.clearAnimation();
    	layoutPercusionView.setVisibility(View.GONE);
        
    	View layoutBailesView = findViewById(R.id.linearLayoutMenuBaile);
    	layoutBailesView.clearAnimation();
    	layoutBailesView.setVisibility(View.GONE);
    	
    }
   
    /**
     * Each show or hide helper first clears the running animation so the new one replaces it. It
     * then sets whether the panel reacts to input and starts an AnimationFactory animation. Show
     * helpers use codes 7, 8 or 10 and hide helpers use 2, 3 or 5, depending on the panel.
     */
    private void muestraInstrumentos()
    {
    	View layout = findViewById(R.id.linearLayoutMenuInstrumentos);
    	layout.clearAnimation(); 
		enableView(layout, true);
		AnimationFactory.startAnimation(layout, 7, true);
    }
    
    private void ocultaInstrumentos()
    {
    	View layout = findViewById(R.id.linearLayoutMenuInstrumentos);        	
    	layout.clearAnimation(); 
		enableView(layout, false);
    	AnimationFactory.startAnimation(layout, 2, true);
    }
    
    private void muestraBailes()
    {
    	View layout = findViewById(R.id.linearLayoutMenuBaile);
    	layout.clearAnimation(); 
    	enableView(layout, true);
    	AnimationFactory.startAnimation(layout, 7, true);
    }

    private void ocultaBailes()
    {
    	View layout = findViewById(R.id.linearLayoutMenuBaile);        	
    	layout.clearAnimation(); 
    	enableView(layout, false);
    	AnimationFactory.startAnimation(layout, 2, true);
    }
    
    private void muestraPercusion()
    {
    	View layout = findViewById(R.id.layoutPercusion);        	
    	layout.clearAnimation(); 
		enableView(layout, true);
		AnimationFactory.startAnimation(layout, 10, true);
    }
    
    private void ocultaPercusion()
    {
		View layout = findViewById(R.id.layoutPercusion);        	
    	layout.clearAnimation(); 
		enableView(layout, false);
    	AnimationFactory.startAnimation(layout, 5, true);
    }
    
    private void muestraPiano()
    {
    	View layout = findViewById(R.id.layoutPiano);        	
    	layout.clearAnimation(); 
		enableView(layout, true);
		AnimationFactory.startAnimation(layout, 10, true);
    }
    
    private void ocultaPiano()
    {
    	View layout = findViewById(R.id.layoutPiano);        	
    	layout.clearAnimation(); 
		enableView(layout, false);
		AnimationFactory.startAnimation(layout, 5, true);
    }
    
    private void muestraNumeros()
    {
    	View layout = findViewById(R.id.linearNumeros);        	
    	layout.clearAnimation(); 
   		enableView(layout, true);
   		AnimationFactory.startAnimation(layout, 8, true);
    }
    
    private void ocultaNumeros()
    {
    	View layout = findViewById(R.id.linearNumeros);        	
    	layout.clearAnimation(); 
   		enableView(layout, false);
   		AnimationFactory.startAnimation(layout, 3, true);
    }
    
    private void muestraBombo()
    {
    	View layout = findViewById(R.id.layoutBombo);        	
    	layout.clearAnimation(); 
   		enableView(layout, true);
   		AnimationFactory.startAnimation(layout, 10, true);
    }
    
    private void ocultaBombo()
    {
    	View layout = findViewById(R.id.layoutBombo);        	
    	layout.clearAnimation(); 
   		enableView(layout, false);
   		AnimationFactory.startAnimation(layout, 5, true);
    }
    
    /**
     * Free dances always play and premium dances only when unlocked, otherwise the click does
     * nothing. Button images are reset before the chosen one is highlighted, and the music starts
     * before the dance animation.
     */
    private void empiezaBaile(ImageView v, int drawableId, String animationName, String musicCollectionName, int songNum)
	{
		if (musicCollectionName.equals("BaileFree") || appDesbloqueada())
		{
			initButtonBailes();
			v.setImageResource(drawableId);
			character.getSoundManager().playBackgroundMusic(musicCollectionName, songNum, true);
			character.playAnimation(animationName);
		}
	}
    
    /**
     * Maps the mode being left to its exit animation and the target mode to its entry animation,
     * with "Idle" for non-instrument targets. The cached exit config is cloned, given a "___AUX"
     * suffix and chained to the entry animation, so the original exit animation keeps its own next
     * animation. Example: UIMODE_PIANO to UIMODE_BAILE plays "PianoOut___AUX", which then leads to
     * "Idle".
     */
    private void sueltaInstrumento(int lastUIMode, int uiMode)
	{
		String sueltaInstrumentoAnimationName = "";
		
		switch(lastUIMode)
		{
			case UIMODE_BANJO:
				sueltaInstrumentoAnimationName = "BanjoOut";
			break;
			case UIMODE_BATERIA:
				sueltaInstrumentoAnimationName = "BateriaOut";
			break;
			case UIMODE_MACETAS:
				sueltaInstrumentoAnimationName = "MacetasOut";
			break;
			case UIMODE_MARACAS:
				sueltaInstrumentoAnimationName = "MaracasOut";
			break;
			case UIMODE_PIANO:
				sueltaInstrumentoAnimationName = "PianoOut";
			break;
			case UIMODE_TAMBOR:
				sueltaInstrumentoAnimationName = "BomboOut";
			break;
		}
		
		String nextAnimationName;
		
		switch(uiMode)
		{
			case UIMODE_BANJO: 
				nextAnimationName = "BanjoIn";
				break;
			case UIMODE_BATERIA: 
				nextAnimationName = "BateriaIn";
				break;
			case UIMODE_MARACAS: 
				nextAnimationName = "MaracasIn";
				break;
			case UIMODE_PIANO: 
				nextAnimationName = "PianoIn";
				break;
			case UIMODE_TAMBOR: 
				nextAnimationName = "BomboIn";
				break;
			default: 
				nextAnimationName = "Idle";
				break;
		}
        
        // If the mode being left has no exit animation, or cloning fails, the UI falls back to
        // default mode instead.
        if(sueltaInstrumentoAnimationName.length() > 0 && nextAnimationName.length()>0)
        {
        		try {
        			//Copia de la animacion de salida que encadena con la del siguiente modo
					AnimationConfig animSuelta = (PlayingData.obtenerAnimacion(sueltaInstrumentoAnimationName)).clone();
					animSuelta.setAnimationName(animSuelta.getAnimationName() + "___AUX");
					animSuelta.setNextAnimationName(nextAnimationName);
					PlayingData.addAnimationToCache(animSuelta);
					character.playAnimation(animSuelta.getAnimationName());
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
					changeUI(UIMODE_DEFAULT);
				}
        }
        else
        {
        	changeUI(UIMODE_DEFAULT);
        }             
	}
    
    /**
     * Resets the music button. Moving to a piano-panel instrument hides only the percussion panel.
     * Moving to a non-instrument mode also hides the instrument menu. Moving between
     * UIMODE_MARACAS and UIMODE_BATERIA keeps both. Afterwards it plays the chained exit, stops
     * the song thread and resets the number buttons.
     */
    private void salirDePercusion(int uiMode)
    {
		ImageView btMusic = ((ImageView)findViewById(R.id.imageButtonMusic));
		btMusic.setImageResource(R.drawable.boton_musica);
		
		if(uiMode == UIMODE_TAMBOR || uiMode ==UIMODE_BANJO ||  uiMode == UIMODE_PIANO)
		{
			ocultaPercusion();
		}
		else if(uiMode != UIMODE_MARACAS && uiMode != UIMODE_BATERIA)
		{
			ocultaPercusion();
			ocultaInstrumentos();
		}
		
		sueltaInstrumento(lastUIMode,uiMode);
		
		character.getSoundManager().stopSongThread();
		songList.resetNumeros();
    }
    
    /**
     * Resets the music button and the instrument images. Moving to UIMODE_MARACAS or
     * UIMODE_BATERIA hides the piano and numbers. Moving to another piano-panel instrument keeps
     * them, so UIMODE_PIANO to UIMODE_BANJO leaves the keys on screen. Moving to a non-instrument
     * mode also hides the instrument menu. Afterwards it plays the chained exit and stops any
     * playing song.
     */
    private void salirDeInstrumento(int uiMode)
    {
		ImageView btMusic = ((ImageView)findViewById(R.id.imageButtonMusic));
		btMusic.setImageResource(R.drawable.boton_musica);
		
		initButtonInstrumentos(appDesbloqueada());
		
		if(uiMode == UIMODE_MARACAS || uiMode ==UIMODE_BATERIA)
		{
			ocultaPiano();
			ocultaNumeros();
		}
		else if(uiMode == UIMODE_TAMBOR || uiMode == UIMODE_BANJO || uiMode == UIMODE_PIANO)
		{
			//El piano sigue visible
		}
		else
		{
			ocultaPiano();
			ocultaNumeros();
			ocultaInstrumentos();
		}
		
		sueltaInstrumento(lastUIMode,uiMode);
		
		character.getSoundManager().stopSongThread();
		songList.resetNumeros();
    }
    
}
