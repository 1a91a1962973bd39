/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.belnono.bean;

public class JsonBean {
}
