/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

public abstract class RedesignHomeBase {
}
