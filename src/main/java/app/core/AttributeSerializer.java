/*
 * Declares a single method that renders an object's attributes as a string.
 */
package app.core;

public interface AttributeSerializer {

    String serialize();
}
