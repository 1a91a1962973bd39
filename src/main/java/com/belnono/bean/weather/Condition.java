package com.belnono.bean.weather;

/**
 * Condition part of the current observation. The app reads nothing from it.
 */
public class Condition {
}
