package base;

/**
 * Base of the repositories that talk to the booking server.
 */
public class ApiRepository {
}
