/*
 * JSON is the only value, so every ApiRequest body is in this one format.
 */
package net.torvitia;

/**
 * The body format of an ApiRequest.
 */
public enum PayloadFormat {
    JSON
}
