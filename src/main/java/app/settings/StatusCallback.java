/*
 * Declares no methods, so implementers take on nothing and it serves only as a type.
 */
package app.settings;

public interface StatusCallback {
}
