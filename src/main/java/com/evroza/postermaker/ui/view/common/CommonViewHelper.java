/*
 * Empty abstract class with no fields or methods, so it adds no state or behaviour.
 */
package com.evroza.postermaker.ui.view.common;

public abstract class CommonViewHelper {
}
