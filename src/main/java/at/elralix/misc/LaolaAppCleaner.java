package at.elralix.misc;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * this class removes files from the app's databases folder
 */
public class LaolaAppCleaner {


    /**
     * Removes all the content of the File.Databases folder
     *
     * @param context Applications context.
     */
    public static final void deleteAllDatabases(Context context) {
        // A null list means no file is kept.
        deleteAllDatabases(context, null);
    }

    /**
     * Removes all the content of the /File.Databases folder/ with exception from list
     *
     * @param context         Applications context.
     * @param dontDeleteNames Database file names you don't want to delete.
     */
    public static final void deleteAllDatabases(Context context, String[] dontDeleteNames) {

        // Resolve the databases folder via a known database path
        final File databaseFolder = context.getDatabasePath("LaolaConfig.db").getParentFile();

        List<String> dontDeletes = null;


        // Collect the names of files to keep
        if (dontDeleteNames != null) {
            // Names are compared exactly against file names, with case and extension. Side files
            // such as "-journal" files must be listed separately to be kept.
            dontDeletes = new ArrayList<String>(Arrays.asList(dontDeleteNames));
        }


        // Go through all the database files
        if (databaseFolder != null && databaseFolder.isDirectory()) {
            for (File databaseFile : databaseFolder.listFiles()) {
                // Only plain files are deleted; subfolders are left alone.
                if (databaseFile.isFile()) {

                    Log.d("CLEAN", "Thread: " + Thread.currentThread().getName() + " -- deleteAllDatabases: " + databaseFile.getName());

                    boolean dontDelete = false;

                    // Check if it's an ignored database
                    if (dontDeletes != null && dontDeletes.size() != 0) {
                        if (dontDeletes.contains(databaseFile.getName())) {
                            dontDelete = true;
                        }
                    }

                    if (!dontDelete) {

                        Log.d("CLEAN", "Thread: " + Thread.currentThread().getName() + " -- deleteAllDatabases: ... deleting");

                        // The result of delete is ignored, so a file that cannot be deleted is
                        // skipped silently.
                        databaseFile.delete();

                    }

                }
            }
        }
    }
}
