/*
 * Orders scored journeys by ascending score through the score's own compareTo, so a sort puts the
 * lowest score first; a null score on the first argument throws.
 */
package app.util2;

import java.util.Comparator;

import app.journey.NearestJourneysTask;

public class NameComparator implements Comparator<NearestJourneysTask.ScoredJourney> {
	@Override
	public int compare(NearestJourneysTask.ScoredJourney j1, NearestJourneysTask.ScoredJourney j2) {
		return j1.getScore().compareTo(j2.getScore());
	}
}
