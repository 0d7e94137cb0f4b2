package com.evroza.postermaker.data.model;

/**
 * An entry of the server's top banner list. No caller reads a member, so none is declared here.
 */
public class TopPromo {
}
