/*
 * Two placement values, START and END, with no behaviour of their own.
 */
package widget;

public enum Placement {
    START,
    END
}
