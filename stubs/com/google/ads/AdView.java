package com.google.ads;

/**
 * Stand-in for the ad service's banner view, which is not rebuilt here: GameActivity only declares
 * a field of this type and calls nothing of it.
 */
public class AdView
{
}
