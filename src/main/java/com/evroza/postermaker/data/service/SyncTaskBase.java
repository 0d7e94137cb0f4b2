/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.evroza.postermaker.data.service;

public abstract class SyncTaskBase {
}
