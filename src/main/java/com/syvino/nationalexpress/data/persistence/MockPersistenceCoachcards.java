/*
 * Keeps CoachCard objects in memory for the whole process behind a lazily created single instance,
 * so nothing here outlives the process. Cards are told apart by id, compared ignoring case. Adding
 * skips an id already held, and removal drops only the first match. Callers reach the store
 * through getmInstance, which is also where the list is created.
 */
package com.syvino.nationalexpress.data.persistence;

import java.util.ArrayList;
import java.util.Iterator;

import model.CoachCard;

public class MockPersistenceCoachcards {

    private static MockPersistenceCoachcards mInstance;
    private ArrayList<CoachCard> mCoachcards;

    public static MockPersistenceCoachcards getmInstance() {
        if(mInstance == null) {
            mInstance = new MockPersistenceCoachcards();
            // The list is set straight after construction, so the instance handed out always has a
            // non-null list.
            mInstance.setmCoachcards(new ArrayList<CoachCard>());
        }
        return mInstance;
    }

    private void setmCoachcards(ArrayList<CoachCard> mCoachcards) {
        this.mCoachcards = mCoachcards;
    }

    public boolean addCoachcard(CoachCard coachCard) {
        // A card whose id matches a stored one, ignoring case, is refused with false and the list
        // is left as it was; for example "ab1" is refused once "AB1" is held.
        if(!existCoachcard(coachCard)) {
            mCoachcards.add(coachCard);
            return true;
        }

        return false;
    }

    public boolean existCoachcard(CoachCard coachCard){
        if(mCoachcards.size() > 0) {
            Iterator it = mCoachcards.iterator();

            while (it.hasNext()) {
                CoachCard currentCoachcard = (CoachCard)it.next();

                // A null id on the argument or on a stored card throws NullPointerException here.
                if(coachCard.getId().equalsIgnoreCase(currentCoachcard.getId())){
                    return true;
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change the store itself.
     */
    public ArrayList<CoachCard> getmCoachcards(){
        return this.mCoachcards;
    }

    public void removeAllCoachcards() {

        if( mCoachcards != null && !mCoachcards.isEmpty() ) {
            mCoachcards.clear();
        }
    }

    public void removeCoachcard(CoachCard coachCard) {

        // Removing by index inside the loop works only because the break ends the loop at once;
        // just the first card with a matching id goes.
        for(int x = 0; x < mCoachcards.size(); x++) {
            if (mCoachcards.get(x).getId().equalsIgnoreCase(coachCard.getId())) {
                mCoachcards.remove(x);
                break;
            }
        }

    }
}
