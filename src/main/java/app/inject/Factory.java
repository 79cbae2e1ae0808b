/*
 * Extends the javax.inject Provider without adding members, giving factories their own type.
 */
package app.inject;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {

}
