package com.evroza.postermaker.data.model;

/**
 * Why a fetch failed. Enums are Serializable, so a value can travel in an Intent or Bundle, and
 * toString() gives the name that is shown as the message.
 */
public enum AppErrors {
    NO_INTERNET, OTHERS, IO_ERROR
}
