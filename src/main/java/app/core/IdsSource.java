/*
 * Abstracts where a list of string ids comes from.
 */
package app.core;

import java.util.List;

public interface IdsSource {

    List<String> getIds();
}
