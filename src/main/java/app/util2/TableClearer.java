package app.util2;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;

public class TableClearer {

    /**
     * Deletes every row of the model's table.
     */
    public static void clearTable(Class<? extends Model> type) {
        new Delete().from(type).execute();
    }
}
