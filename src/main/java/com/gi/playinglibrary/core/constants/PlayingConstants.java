package com.gi.playinglibrary.core.constants;

/**
 * Base of the app's constants.
 */
public class PlayingConstants
{
}
