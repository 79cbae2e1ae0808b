/*
 * Empty Serializable type; Booking.getPriceQuote declares it as its return type but returns null.
 */
package app.dto;

import java.io.Serializable;

public class PriceQuote implements Serializable  {
}
