package app.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps one writable database. open and close can be called repeatedly, and getDatabase throws
 * IllegalStateException until open has run.
 */
final class PersistenceManager {

	private SQLiteDatabase database;
	private AtomicBoolean opened = new AtomicBoolean(false);
	private final DatabaseHelper helper;

	public PersistenceManager(DatabaseHelper helper) {
		this.helper = helper;
	}
	
	private void checkOpen() {
		if (!opened.get()) {
			throw new IllegalStateException("Persistence manager should be opened before use");
		}
	}
	
	/**
	 * Closes the database
	 */
	public synchronized void close() {
		if (opened.get()) {
			database.close();
		}
		opened.set(false);
	}
	
	/**
	 * Returns the opened database
	 * 
	 * @return the writable database
	 */
	public synchronized SQLiteDatabase getDatabase() {
		checkOpen();
		return database;
	}

	/**
	 * Opens a writable database if it is not open yet
	 */
	public synchronized void open() {
		if (!opened.get()) {
			database = helper.getWritableDatabase();
		}
		opened.set(true);
	}
}
