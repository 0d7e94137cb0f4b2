/*
 * Empty abstract base type with no state or methods.
 */
package com.evroza.postermaker.data.interactor;

public abstract class BaseInteractor {
}
