/*
 * Checks two cleanup paths on the Robolectric app's folders: deleteAllDatabases removes every file
 * in the database folder except those named in the spare list, and clearCacheDirectory empties
 * both the cache and the files folder.
 */
package at.elralix.misc;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import at.cyvovio.lib.LaolaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaolaAppCleanerTest {

    @Test
    public void deletesAllDatabaseFilesButTheSparedOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getDatabasePath only yields a path; its parent is the database folder, which may not
        // exist yet, hence mkdirs.
        File folder = context.getDatabasePath("x").getParentFile();
        folder.mkdirs();
        // The journal next to a.db is not in the spare list and is expected to go with it; only
        // keep.db stays.
        for (String name : new String[] {"a.db", "a.db-journal", "keep.db"}) {
            new File(folder, name).createNewFile();
        }

        LaolaAppCleaner.deleteAllDatabases(context, new String[] {"keep.db"});

        String[] left = folder.list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"keep.db"}, left);
    }

    /** On the first start of a new app version the cached and stored files go. */
    @Test
    public void clearingTheCacheDirectoryDeletesCachedAndStoredFiles() throws Exception {
        LaolaApp app = (LaolaApp) RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "images").mkdirs();
        new File(app.getCacheDir(), "images/a.png").createNewFile();
        new File(app.getFilesDir(), "stored.json").createNewFile();

        app.clearCacheDirectory();

        // The images subfolder must go as well, not just its file, for the list to be empty.
        assertArrayEquals(new String[0], app.getCacheDir().list());
        assertArrayEquals(new String[0], app.getFilesDir().list());
    }
}
