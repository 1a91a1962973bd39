package com.belnono.bean.weather;

/**
 * Astronomy part of the current observation (sunrise, sunset). The app reads nothing from it.
 */
public class Astronomy {
}
