/*
 * String keys for animations, layers, dance sets and piano modes. The class extends the shared
 * library's constant class, so game code reaches both sets of keys through one type. Lookups use
 * the string values, and the identifier names do not always match them: ANIM_SACA_GUITARRA holds
 * "BanjoIn" and ANIM_SACA_TROMPETA holds "BomboIn". Read the value, not the identifier, when
 * tracing which animation plays.
 */
package com.gi.talkingpato.constants;

import com.gi.playinglibrary.core.constants.PlayingConstants;

public class Constants extends PlayingConstants 
{
	/**
	 * Each instrument has an In/Out pair of animation keys; keep both members of a pair in step
	 * when renaming.
	 */
	public static final String ANIM_SACA_GUITARRA = "BanjoIn";
	public static final String ANIM_SUELTA_GUITARRA = "BanjoOut";
	public static final String ANIM_SACA_TAMBOR = "BateriaIn";
	public static final String ANIM_SUELTA_TAMBOR = "BateriaOut";
	public static final String ANIM_SACA_TROMPETA = "BomboIn";
	public static final String ANIM_SUELTA_TROMPETA = "BomboOut";
	public static final String ANIM_SACA_PIANO = "PianoIn";
	public static final String ANIM_SUELTA_PIANO = "PianoOut";	
	public static final String ANIM_SACA_PLATILLOS = "MaracasIn";
	public static final String ANIM_SUELTA_PLATILLOS = "MaracasOut";
	/**
	 * MacetasOut2 is a second exit variant next to MacetasOut; both are separate animation keys.
	 */
	public static final String ANIM_ENTRA_MACETAS = "MacetasIn";
	public static final String ANIM_SALE_MACETAS = "MacetasOut";
	public static final String ANIM_SALE_MACETAS2 = "MacetasOut2";
	
	/**
	 * MacetasGameManager imports the win, error and stand-touch keys from here. The highlight,
	 * water and layer keys below are also written there as literal arrays, so changing a value
	 * here does not reach that class.
	 */
	public static final String ANIM_MACETAS_WIN = "MacetasSalto";
	public static final String ANIM_MACETAS_STAND = "MacetasReposo";	
	public static final String ANIM_MACETAS_STAND_TOUCH = "MacetasReposoTouch";
	public static final String ANIM_MACETAS_STAND_INIT = "MacetasReposoInit";
	public static final String ANIM_MACETAS_ERROR = "MacetasCaida";

	/**
	 * Highlight played for each pot while the sequence is replayed. MacetasGameManager holds its
	 * own copy ordered Amarilla, Verde, Azul, Roja by pot number, which is a different order from
	 * this block.
	 */
	public static final String ANIM_MACETAS_ILUMINA_AZUL = "MacetasIluminaAzul";
	public static final String ANIM_MACETAS_ILUMINA_ROJA = "MacetasIluminaRoja";
	public static final String ANIM_MACETAS_ILUMINA_VERDE = "MacetasIluminaVerde";
	public static final String ANIM_MACETAS_ILUMINA_AMARILLA = "MacetasIluminaAmarilla";

	/**
	 * Highlight-and-water variant, played only for the tap that completes a round.
	 */
	public static final String ANIM_MACETAS_ILUMINA_AZUL_RIEGA = "MacetasIluminaAzulRiega";
	public static final String ANIM_MACETAS_ILUMINA_ROJA_RIEGA = "MacetasIluminaRojaRiega";
	public static final String ANIM_MACETAS_ILUMINA_VERDE_RIEGA = "MacetasIluminaVerdeRiega";
	public static final String ANIM_MACETAS_ILUMINA_AMARILLA_RIEGA = "MacetasIluminaAmarillaRiega";

	/**
	 * Touch variant, played for correct taps before the last one in a round.
	 */
	public static final String ANIM_MACETAS_ILUMINA_AZUL_TOUCH = "MacetasIluminaAzulTouch";
	public static final String ANIM_MACETAS_ILUMINA_ROJA_TOUCH = "MacetasIluminaRojaTouch";
	public static final String ANIM_MACETAS_ILUMINA_VERDE_TOUCH = "MacetasIluminaVerdeTouch";
	public static final String ANIM_MACETAS_ILUMINA_AMARILLA_TOUCH = "MacetasIluminaAmarillaTouch";

	/**
	 * Per-colour touch keys, kept apart from the highlight-touch set above.
	 */
	public static final String ANIM_MACETAS_TOUCH_AZUL = "MacetasTouchAzul";
	public static final String ANIM_MACETAS_TOUCH_ROJA = "MacetasTouchRoja";
	public static final String ANIM_MACETAS_TOUCH_VERDE = "MacetasTouchVerde";
	public static final String ANIM_MACETAS_TOUCH_AMARILLA = "MacetasTouchAmarilla";

	/**
	 * Water animations, which MacetasGameManager chains after the highlight-and-water animation on
	 * a round's last correct tap.
	 */
	public static final String ANIM_MACETAS_AZUL = "MacetasAzul";
	public static final String ANIM_MACETAS_ROJA = "MacetasRoja";
	public static final String ANIM_MACETAS_AMARILLA = "MacetasAmarilla";
	public static final String ANIM_MACETAS_VERDE = "MacetasVerde";

	/**
	 * The suffix numbers 1 to 7 only order the dances; the values carry the actual animation keys.
	 */
	public static final String ANIM_BAILE1 = "BaileLadoLado";
	public static final String ANIM_BAILE2 = "BaileCadera";
	public static final String ANIM_BAILE3 = "BaileCharlestone";
	public static final String ANIM_BAILE4 = "BaileMoonwalker";
	public static final String ANIM_BAILE5 = "BailePicoAtras";
	public static final String ANIM_BAILE6 = "BaileCuerpo";
	public static final String ANIM_BAILE7 = "BailePataPico";
	
	/**
	 * Keys that name the free and premium dance groups.
	 */
	public static final String BAILE_FREE = "BaileFree";
	public static final String BAILE_PREMIUM = "BailePremium";

	/**
	 * Each pot has a base layer plus three growth layers named "<pot>Planta<n>". Plant builds
	 * these names by replacing the "1" in "Planta1" with its state digit, so state 2 of
	 * MacetaAmarilla yields MacetaAmarillaPlanta2, which matches LAYER_MACETA_AMARILLA_P2.
	 */
	public static final String LAYER_MACETA_AMARILLA = "MacetaAmarilla";
	public static final String LAYER_MACETA_AMARILLA_P1 = "MacetaAmarillaPlanta1";
	public static final String LAYER_MACETA_AMARILLA_P2 = "MacetaAmarillaPlanta2";
	public static final String LAYER_MACETA_AMARILLA_P3 = "MacetaAmarillaPlanta3";
	
	public static final String LAYER_MACETA_AZUL = "MacetaAzul";
	public static final String LAYER_MACETA_AZUL_P1 = "MacetaAzulPlanta1";
	public static final String LAYER_MACETA_AZUL_P2 = "MacetaAzulPlanta2";
	public static final String LAYER_MACETA_AZUL_P3 = "MacetaAzulPlanta3";

	public static final String LAYER_MACETA_ROJA = "MacetaRoja";
	public static final String LAYER_MACETA_ROJA_P1 = "MacetaRojaPlanta1";
	public static final String LAYER_MACETA_ROJA_P2 = "MacetaRojaPlanta2";
	public static final String LAYER_MACETA_ROJA_P3 = "MacetaRojaPlanta3";

	public static final String LAYER_MACETA_VERDE = "MacetaVerde";
	public static final String LAYER_MACETA_VERDE_P1 = "MacetaVerdePlanta1";
	public static final String LAYER_MACETA_VERDE_P2 = "MacetaVerdePlanta2";
	public static final String LAYER_MACETA_VERDE_P3 = "MacetaVerdePlanta3";

	/**
	 * Keys for the piano screen's instrument, bass-drum and percussion layouts.
	 */
	public static final String PIANO_INSTRUMENTOS = "Piano1";
	public static final String PIANO_BOMBO = "PianoBombo";
	public static final String PIANO_PERCUSION = "PianoPercusion";
	
	/**
	 * Mode keys for the piano screen, one per instrument.
	 */
	public static final String PIANO_MODE_PIANO = "ModePiano";
	public static final String PIANO_MODE_BANJO = "ModeBanjo";
	public static final String PIANO_MODE_TAMBOR = "ModeTambor";
	public static final String PIANO_MODE_BATERIA = "ModeBateria";
	public static final String PIANO_MODE_MARACAS = "ModeMaracas";
	
	
}
