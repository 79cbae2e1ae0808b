/*
 * Contract for a Boolean switch that can be read and flipped.
 */
package app.domain.gateway;

public interface Toggle {
    Boolean isEnabled();
    void toggle();
}
