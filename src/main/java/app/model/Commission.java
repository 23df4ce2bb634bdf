package app.model;

/**
 * One commission entry of a position, as the server lists it under "comissions".
 */
public class Commission {

	public Commission() {
	}
}
